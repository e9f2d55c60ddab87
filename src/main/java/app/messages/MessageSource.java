/*
 * Supplies exception message text, either plain or formatted with caller-provided arguments.
 */
package app.messages;

public interface MessageSource {
	String getMessage();
	String getMessage(Object[] args);
}
