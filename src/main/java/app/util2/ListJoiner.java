package app.util2;

import android.text.TextUtils;

import java.util.List;

/**
 * Joins a list's entries into one string, as the requisition's interviewer and screener names
 * are shown.
 */
public final class ListJoiner {

    private ListJoiner() {
    }

    /** The entries in order with the separator between each two; an empty list gives "". */
    public static String join(List<?> items, CharSequence separator) {
        return TextUtils.join(separator, items);
    }
}
