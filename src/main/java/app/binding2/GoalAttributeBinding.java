package app.binding2;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

/**
 * Custom goal field binding
 */
public abstract class GoalAttributeBinding extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    protected CustomValueModel.Attribute attribute;

    /**
     * Both views are fixed at construction. attribute stays null until a subclass assigns it.
     */
    protected GoalAttributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextInputEditText inputEdit, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
    }

    public abstract void setAttribute(CustomValueModel.Attribute attribute);
}
