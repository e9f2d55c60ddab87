/*
 * View binding for a layout whose root is a ConstraintLayout holding one TextView. bind() looks up
 * the label by a fixed resource id; if the label is absent it throws a NullPointerException naming
 * that resource, and otherwise it wraps the root and the label.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemTextBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final TextView label;

    private ItemTextBinding(ConstraintLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemTextBinding bind(View rootView) {
        int id;
        // The labelled block lets a failed lookup skip the return and reach the error path while
        // id still holds the value that was searched for.
        missingId:
        {
            id = 2131431231;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ItemTextBinding((ConstraintLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
