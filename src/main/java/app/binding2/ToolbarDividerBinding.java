/*
 * Gives typed access to a LinearLayout that holds a nested header binding and a MaterialDivider
 * below it. inflate builds the tree and passes it to bind. bind finds the header view, wraps it
 * with ExamHeaderBinding.bind, then finds the divider; if either view is missing, it throws with
 * that view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.divider.MaterialDivider;

public final class ToolbarDividerBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final ExamHeaderBinding toolbar;
    public final MaterialDivider divider;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ToolbarDividerBinding(LinearLayout rootView, ExamHeaderBinding toolbar, MaterialDivider divider) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.divider = divider;
    }


    public static ToolbarDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as this layout's own root. A
        // non-null parent is required only when attachToParent is true.
        View root = inflater.inflate(2131624345, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ToolbarDividerBinding bind(View rootView) {
        int id;
        id = 2131428912;
        View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131428912);
        if (toolbar != null) {
            // The header view is wrapped before the divider lookup, so id still names the header
            // while ExamHeaderBinding.bind runs.
            ExamHeaderBinding toolbarBinding = ExamHeaderBinding.bind(toolbar);
            id = 2131431450;
            MaterialDivider divider = (MaterialDivider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431450);
            if (divider != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ToolbarDividerBinding((LinearLayout) rootView, toolbarBinding, divider);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
