/*
 * Abstract data-binding holder for one custom goal attribute, shown as a Material text input
 * inside its layout. The attribute is written only through the abstract setter and read back
 * through getAttribute(), which returns whatever the subclass last stored, or null before any set.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

/**
 * Custom goal field binding
 */
public abstract class GoalAttributeBinding extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText textInputEditText;
    public final TextInputLayout textInputLayout;
    protected CustomValueModel.Attribute mAttribute;

    protected GoalAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
    }

    public abstract void setAttribute(CustomValueModel.Attribute mAttribute);

    public CustomValueModel.Attribute getAttribute() {
        return mAttribute;
    }
}
