/*
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, taken from the view's
 * attributes or its default style. Any android:theme or app:theme set on the view is then applied
 * on top, so the view's own theme takes precedence over the overlay. When no overlay is set, or
 * the context already is a ContextThemeWrapper using that overlay, the original context is
 * returned and no wrapper is created.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayWrapper {

    private static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
    private static final int[] OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

    public static Context wrapWithOverlay(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        int overlayThemeResId = readMaterialOverlay(context, attributeSet, defStyle, defStyleRes);
        if (overlayThemeResId != 0 && (!(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != overlayThemeResId)) {
            Context overlayContext = new ContextThemeWrapper(context, overlayThemeResId);
            int customOverlayThemeResId = readThemeOverlayId(context, attributeSet);
            if (customOverlayThemeResId != 0) {
                // Passing true as force lets the view's theme values replace the values the
                // overlay has already set.
                overlayContext.getTheme().applyStyle(customOverlayThemeResId, true);
            }
            return overlayContext;
        }
        return context;
    }

    private static int readMaterialOverlay(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes) {
        TypedArray overlayAttributes = context.obtainStyledAttributes(attributeSet, OVERLAY_ATTRS, defStyle, defStyleRes);
        int materialThemeOverlayId = overlayAttributes.getResourceId(0, 0);
        overlayAttributes.recycle();
        return materialThemeOverlayId;
    }

    private static int readThemeOverlayId(Context context, AttributeSet attributeSet) {
        TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int themeResId = themeAttributes.getResourceId(0, 0);
        int customThemeResId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        // android:theme takes precedence over app:theme, and 0 means neither one is set.
        return themeResId != 0 ? themeResId : customThemeResId;
    }
}
