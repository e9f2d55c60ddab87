package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of the shimmer placeholder a list screen includes while its rows load; the
 * include's root is the shimmer layout itself.
 */
public final class IncludedBarBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private IncludedBarBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedBarBinding((ShimmerFrameLayout) rootView);
    }
}
