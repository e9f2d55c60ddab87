package util;

/**
 * Text checks the bindings call from their layout expressions.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True when the text holds at least one character that is not white space. */
    public static boolean hasNonBlankText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
