/*
 * View binding for a ShimmerFrameLayout root whose guideline and included detail card are both
 * optional. bind looks each child up by id, leaving a field null when its view is absent. The
 * included view is wrapped with DetailCardBinding only if it was found. bind does no missing-view
 * check of its own, so it throws nothing for an absent child.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFrameBinding implements ViewBinding {

    /* ------------------------------------------------------------------------
     * Fields
     * ------------------------------------------------------------------------ */

    // Root view
    @NonNull
    private final ShimmerFrameLayout rootView;

    // Guideline
    @Nullable
    public final Guideline guideline;

    // Binding of the included layout
    @Nullable
    public final DetailCardBinding contentBinding;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */

    private ShimmerFrameBinding(
            @NonNull ShimmerFrameLayout rootView,
            @Nullable Guideline guideline,
            @Nullable DetailCardBinding contentBinding) {

        this.rootView = rootView;
        this.guideline = guideline;
        this.contentBinding = contentBinding;
    }

    /* ------------------------------------------------------------------------
     * Factory Method
     * ------------------------------------------------------------------------ */

    @NonNull
    public static ShimmerFrameBinding bind(@NonNull View view) {
        // The cast is applied to a possibly null result; a missing guideline simply stays null.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, 2131428135);
        View includedView = ViewBindings.findChildViewById(view, 2131432124);

        // Bind the included layout only when it is present
        DetailCardBinding contentBinding = null;
        if (includedView != null) {
            // Any exception from DetailCardBinding.bind propagates out of this method.
            contentBinding = DetailCardBinding.bind(includedView);
        }

        // The bound view must be a ShimmerFrameLayout, otherwise the cast throws
        // ClassCastException.
        return new ShimmerFrameBinding((ShimmerFrameLayout) view, guideline, contentBinding);
    }

    /* ------------------------------------------------------------------------
     * Overrides
     * ------------------------------------------------------------------------ */

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        // Returns the view passed to bind, typed as ShimmerFrameLayout.
        return rootView;
    }
}
