package common;

/**
 * Checks for values read from stored or received data.
 */
public final class Validator {

    private Validator() {
    }

    /** A value is valid when it holds some text other than "null". */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty() && !value.equals("null");
    }
}
