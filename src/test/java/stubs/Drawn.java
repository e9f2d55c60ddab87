package stubs;

import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

/** What a test can check of how a screen is drawn: views side by side, texts whole. */
public final class Drawn {
    private Drawn() {
    }

    /** Whether the two views, as laid out on the screen, cover a part of each other. */
    public static boolean overlap(View a, View b) {
        return Rect.intersects(bounds(a), bounds(b));
    }

    private static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Whether the laid-out text shows whole: no word broken across lines, nothing cut off with an ellipsis. */
    public static boolean whole(TextView t) {
        Layout layout = t.getLayout();
        if (layout == null || t.getWidth() == 0) return false;
        CharSequence text = layout.getText();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int end = layout.getLineEnd(i);
            if (layout.getEllipsisCount(i) > 0) return false;
            if (end < text.length() && !Character.isWhitespace(text.charAt(end - 1))) return false;
        }
        return true;
    }
}
