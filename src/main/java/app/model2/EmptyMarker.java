/*
 * Carries no state; its only member is a public no-argument constructor.
 */
package app.model2;

public class EmptyMarker {
    public EmptyMarker() { }
}
