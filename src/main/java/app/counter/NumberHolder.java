/*
 * Declares one getter that returns an int value for implementing classes.
 */
package app.counter;

public interface NumberHolder {
	public int getNumber();
}
