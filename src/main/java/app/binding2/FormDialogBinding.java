/*
 * View binding for a dialog form whose root is a LinearLayout, exposing a submit Button, header
 * and body ConstraintLayouts, an EditText, an ImageView, six TextViews and two plain Views as
 * public final fields. inflate builds the view tree from a layout resource and hands it to bind.
 * bind looks up every required child by id and either returns a fully populated binding or throws,
 * naming the first view it could not find. Instances can only be created through these two static
 * methods.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormDialogBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
     */
    @NonNull
    private final android.widget.LinearLayout root;

    @NonNull
    public final Button buttonSubmit;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBody;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHeader;

    @NonNull
    public final EditText edittingPadLearner;

    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final TextView textView211;

    @NonNull
    public final TextView textView212;

    @NonNull
    public final TextView textView213;

    @NonNull
    public final TextView textView214;

    @NonNull
    public final TextView textView215;

    @NonNull
    public final TextView textView216;

    @NonNull
    public final View view71;

    @NonNull
    public final View view72;

    /**
     * Private so that a binding only exists once bind has found every view. The constructor just
     * stores what it receives.
     */
    private FormDialogBinding(@NonNull android.widget.LinearLayout root,
            @NonNull Button buttonSubmit, @NonNull androidx.constraintlayout.widget.ConstraintLayout clBody,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout clHeader,
            @NonNull EditText edittingPadLearner, @NonNull ImageView imageView18,
            @NonNull TextView textView211, @NonNull TextView textView212, @NonNull TextView textView213,
            @NonNull TextView textView214, @NonNull TextView textView215, @NonNull TextView textView216,
            @NonNull View view71, @NonNull View view72) {
        this.root = root;
        this.buttonSubmit = buttonSubmit;
        this.clBody = clBody;
        this.clHeader = clHeader;
        this.edittingPadLearner = edittingPadLearner;
        this.imageView18 = imageView18;
        this.textView211 = textView211;
        this.textView212 = textView212;
        this.textView213 = textView213;
        this.textView214 = textView214;
        this.textView215 = textView215;
        this.textView216 = textView216;
        this.view71 = view71;
        this.view72 = view72;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }

    /**
     * id is declared outside the labeled block so that, after any break, it still holds the id
     * whose lookup returned null. The lookups run in a fixed order and stop at the first miss. For
     * example, if buttonSubmit and clBody are found but clHeader is not, id keeps the clHeader id,
     * the later lookups never run, and the error names that view.
     */
    public static FormDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131427760;
            Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
            if (buttonSubmit == null) {
                break missingId;
            }

            id = 2131428266;
            androidx.constraintlayout.widget.ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = 2131428281;
            androidx.constraintlayout.widget.ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = 2131428631;
            EditText edittingPadLearner = ViewBindings.findChildViewById(rootView, id);
            if (edittingPadLearner == null) {
                break missingId;
            }

            id = 2131429163;
            ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = 2131431705;
            TextView textView211 = ViewBindings.findChildViewById(rootView, id);
            if (textView211 == null) {
                break missingId;
            }

            id = 2131431711;
            TextView textView212 = ViewBindings.findChildViewById(rootView, id);
            if (textView212 == null) {
                break missingId;
            }

            id = 2131431713;
            TextView textView213 = ViewBindings.findChildViewById(rootView, id);
            if (textView213 == null) {
                break missingId;
            }

            id = 2131431714;
            TextView textView214 = ViewBindings.findChildViewById(rootView, id);
            if (textView214 == null) {
                break missingId;
            }

            id = 2131431715;
            TextView textView215 = ViewBindings.findChildViewById(rootView, id);
            if (textView215 == null) {
                break missingId;
            }

            id = 2131431716;
            TextView textView216 = ViewBindings.findChildViewById(rootView, id);
            if (textView216 == null) {
                break missingId;
            }

            id = 2131432110;
            View view71 = ViewBindings.findChildViewById(rootView, id);
            if (view71 == null) {
                break missingId;
            }

            id = 2131432111;
            View view72 = ViewBindings.findChildViewById(rootView, id);
            if (view72 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires rootView itself to be a
            // LinearLayout, otherwise a ClassCastException is thrown here.
            return new FormDialogBinding((android.widget.LinearLayout) rootView, buttonSubmit, clBody,
                    clHeader, edittingPadLearner, imageView18, textView211, textView212,
                    textView213, textView214, textView215, textView216, view71, view72);
        }
        // Turns the numeric id into its resource name so the exception message identifies the
        // missing view. A NullPointerException is thrown rather than returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that the inflated root, not parent, is returned
        // and can be passed to bind, while parent still supplies layout parameters. The view is
        // then added by hand when requested, which needs a non-null parent.
        View root = inflater.inflate(2131624286, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
