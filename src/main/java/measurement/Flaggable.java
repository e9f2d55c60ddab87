/*
 * Reports a single on/off state through isEnabled.
 */
package measurement;

public interface Flaggable
{
    boolean isEnabled();
}
