/*
 * View binding for a layout holding a name field and an email field, each an edit text with its
 * layout. inflate builds the view tree and hands it to bind. bind looks up the four views by id
 * and either returns the binding or throws an exception naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Holds the views of the layout. The root view is given by {@link #getRoot()}.
 */
public final class TextInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText nameEdit;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText emailEdit;

    @NonNull
    public final TextInputLayout emailLayout;

    private TextInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText nameEdit, @NonNull TextInputLayout nameLayout,
            @NonNull TextInputEditText emailEdit, @NonNull TextInputLayout emailLayout) {
        this.rootView = rootView;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so LayoutInflater returns the new root rather than the
        // parent. The parent must be non-null when attachToParent is true, and until addView below
        // it only supplies layout parameters.
        View root = inflater.inflate(2131624073, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in field order and stop at the first miss, so with both name_edit and
        // email_layout absent only name_edit is reported. findChildViewById searches below
        // rootView, not rootView itself.
        missingId: {
            id = R.id.name_edit;
            TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.email_edit;
            TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type fails this cast with a
            // ClassCastException.
            return new TextInputBinding((ConstraintLayout) rootView, nameEdit, nameLayout,
                    emailEdit, emailLayout);
        }
        // Reached only through a break, when id holds the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
