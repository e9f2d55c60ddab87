/*
 * View binding for the label_triple layout. inflate builds the view tree without attaching it,
 * adds it to the parent if asked, and then calls bind to find the three labels under the root.
 * bind stops at the first label it cannot find and throws with that label's resource name, so a
 * layout change that drops or renames an id surfaces as an exception rather than a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelTripleBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    private LabelTripleBinding(LinearLayout root, TextView labelOne,
                               TextView labelTwo, TextView labelThree) {
        this.root = root;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LabelTripleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates with attach set to false and adds the view afterwards, so the result is the
        // layout's own root. Inflating with attach true would return the parent, which bind could
        // not use.
        View root = inflater.inflate(R.layout.label_triple, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LabelTripleBinding bind(View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Any missing view breaks out of this block with id still naming it. Only when all three
        // views are found does the return skip the throw below.
        missingId:
        {
            id = R.id.label_one;
            TextView labelOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new LabelTripleBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies
        // exactly which of the three ids was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
