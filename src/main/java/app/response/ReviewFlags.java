/*
 * Abstract base with a null callback and a shared static loading flag.
 */
package app.response;

import app.handler.RemainingTimeFormatter;

public abstract class ReviewFlags extends RemainingTimeFormatter {

    public static boolean loading;

    protected ReviewFlags() {
        super(null);
    }
}
