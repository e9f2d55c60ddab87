package com.garrinix.screens.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.util.ArrayList;
import java.util.List;

/** What a picture of the window would show of a view: drawn in its place, not covered, no other text across it, its text whole. */
public final class Drawn {
    private Drawn() {
    }

    /** Whether v is on screen with a size, no opaque view drawn after it covers it and no uncovered text of another view lies across it. */
    public static boolean seen(View v) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || r.isEmpty()) return false;
        List<View> all = new ArrayList<>();
        collect(v.getRootView(), all);
        if (covered(v, r, all)) return false;
        for (View o : all) {
            Rect or = new Rect();
            if (o instanceof TextView && ((TextView) o).getText().length() > 0 && unrelated(o, v)
                    && o.getGlobalVisibleRect(or) && Rect.intersects(r, or) && !covered(o, or, all)) return false;
        }
        return true;
    }

    /** Whether v is seen with all its height on screen: none of it scrolled or clipped away. */
    public static boolean inFull(View v) {
        Rect r = new Rect();
        return seen(v) && v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** The text view under root that shows the text (that text alone if one does). */
    public static TextView text(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.stream().filter(v -> v instanceof TextView)
                .sorted((a, b) -> Boolean.compare(!text.contentEquals(((TextView) a).getText()), !text.contentEquals(((TextView) b).getText())))
                .findFirst().orElseThrow(() -> new AssertionError("no text " + text));
    }

    /** Whether a view under root shows the text, and every shown one shows it whole. */
    public static boolean shownWhole(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown) && found.stream().filter(View::isShown).allMatch(v -> whole((TextView) v));
    }

    /** Whether t's text colour stands out (4.5:1) from the ground the window draws in t at x (from its left), halfway down. */
    public static boolean readable(TextView t, int x) {
        Bitmap window = picture(t.getRootView());
        int[] at = new int[2];
        t.getLocationInWindow(at);
        return t.isShown() && ColorUtils.calculateContrast(t.getCurrentTextColor(), window.getPixel(at[0] + x, at[1] + t.getHeight() / 2)) >= 4.5;
    }

    /** The highest contrast a pixel of the window's picture in the rectangle has against the ground colour. */
    public static double inkiest(Bitmap window, int left, int top, int right, int bottom, int ground) {
        double most = 1;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) most = Math.max(most, ColorUtils.calculateContrast(window.getPixel(x, y) | 0xff000000, ground | 0xff000000));
        }
        return most;
    }

    /** Draws the activity's window once, as the display does each frame (a scrolling pager moves on then). */
    public static void frame(Activity activity) {
        picture(activity.getWindow().getDecorView());
    }

    /** The window under root as it is drawn. */
    public static Bitmap picture(View root) {
        Bitmap window = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(window));
        return window;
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

    /**
     * Whether the laid-out text shows whole: no word broken across lines, nothing cut off with an ellipsis, no line cut
     * by the view's own height, and the view inside its parents' bounds (up to the first that scrolls). Only native
     * graphics measure the font: without them each text is laid out on one line, and a word the screen breaks reads whole.
     */
    public static boolean whole(TextView t) {
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) throw new AssertionError("Drawn.whole needs @GraphicsMode(NATIVE)");
        Layout layout = t.getLayout();
        if (layout == null || t.getWidth() == 0) return false;
        if (layout.getHeight() > t.getHeight() - t.getCompoundPaddingTop() - t.getCompoundPaddingBottom() || !insideParents(t)) return false;
        CharSequence text = layout.getText();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int end = layout.getLineEnd(i);
            if (layout.getEllipsisCount(i) > 0) return false;
            if (end < text.length() && !Character.isWhitespace(text.charAt(end - 1))) return false;
        }
        return true;
    }

    /** Whether v lies within the bounds of each parent up to the first one that scrolls, which may hold it out of view. */
    private static boolean insideParents(View v) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        View child = v;
        for (Object p = v.getParent(); p instanceof ViewGroup; p = ((View) p).getParent()) {
            ViewGroup g = (ViewGroup) p;
            if (g.canScrollVertically(1) || g.canScrollVertically(-1) || g.canScrollHorizontally(1) || g.canScrollHorizontally(-1)) return true;
            r.offset(child.getLeft() - g.getScrollX(), child.getTop() - g.getScrollY());
            if (!new Rect(0, 0, g.getWidth(), g.getHeight()).contains(r)) return false;
            child = g;
        }
        return true;
    }

    /** Whether an opaque view drawn after v (not its parent or child) lies across r, v's place. */
    private static boolean covered(View v, Rect r, List<View> all) {
        for (int i = all.indexOf(v) + 1; i < all.size(); i++) {
            View o = all.get(i);
            Rect or = new Rect();
            if (o.getBackground() != null && o.getBackground().getOpacity() == PixelFormat.OPAQUE && unrelated(o, v)
                    && o.getGlobalVisibleRect(or) && Rect.intersects(r, or)) return true;
        }
        return false;
    }

    private static boolean unrelated(View a, View b) {
        return a != b && !inside(a, b) && !inside(b, a);
    }

    private static boolean inside(View child, View parent) {
        for (Object p = child.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) return true;
        }
        return false;
    }

    /** The shown views under v in drawing order. */
    private static void collect(View v, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }
}
