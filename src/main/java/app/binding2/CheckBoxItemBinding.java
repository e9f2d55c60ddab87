/*
 * Wraps a layout whose root view is itself the single checkbox, so the root and checkBox fields
 * refer to the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCheckBox rootView;

    @NonNull
    public final MaterialCheckBox checkBox;

    private CheckBoxItemBinding(@NonNull MaterialCheckBox rootView, @NonNull MaterialCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the checkbox itself; attachment to the
        // parent is done afterwards when requested.
        View root = inflater.inflate(2131624358, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed; the cast throws ClassCastException if the root is not a
        // MaterialCheckBox.
        MaterialCheckBox checkBox = (MaterialCheckBox) rootView;

        return new CheckBoxItemBinding(checkBox, checkBox);
    }
}
