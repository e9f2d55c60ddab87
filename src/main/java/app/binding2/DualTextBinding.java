/*
 * View binding for a ConstraintLayout root with two required TextViews. bind looks up both
 * children by id and wraps them with the root. If either child is missing, it throws
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualTextBinding implements ViewBinding {

    /* ------------------------------------------------------------------------
     * Fields
     * ------------------------------------------------------------------------ */

    // Root view
    @NonNull
    private final ConstraintLayout rootView;

    // UI Components
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    /* ------------------------------------------------------------------------
     * Private Constructor
     * ------------------------------------------------------------------------ */

    private DualTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelText,
            @NonNull TextView valueText) {

        // Initialize fields
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /* ------------------------------------------------------------------------
     * Factory Method
     * ------------------------------------------------------------------------ */

    @NonNull
    public static DualTextBinding bind(@NonNull View view) {

        // Holds the id of the lookup in progress, so that after a failed lookup it names the view
        // that was missing.
        @IdRes int viewId;

        // Find views by ID
        TextView labelText = ViewBindings.findChildViewById(view, viewId = 2131431061);
        if (labelText != null) {

            // Searched only once the label was found; if the label is missing, viewId still holds
            // the label's id for the error message.
            TextView valueText = ViewBindings.findChildViewById(view, viewId = 2131431063);
            if (valueText != null) {
                // The bound view itself must be a ConstraintLayout, otherwise the cast throws
                // ClassCastException.
                return new DualTextBinding((ConstraintLayout) view, labelText, valueText);
            }
        }

        // Throw error if any view is missing
        String viewName = view.getResources().getResourceName(viewId);
        // getResourceName throws Resources.NotFoundException instead if the id is not a known
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }

    /* ------------------------------------------------------------------------
     * Overrides
     * ------------------------------------------------------------------------ */

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
