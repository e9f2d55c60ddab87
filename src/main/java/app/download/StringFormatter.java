package app.download;

/**
 * It has one abstract method, so a lambda or method reference can implement it.
 */
public interface StringFormatter {
    /**
     * Returns the string for the given key, formatted with the given arguments.
     */
    String format(String resourceId, Object... args);
}
