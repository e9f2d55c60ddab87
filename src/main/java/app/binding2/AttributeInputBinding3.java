/*
 * Abstract binding that holds the attribute row's two views as final references, set once after
 * the ViewDataBinding base is built. It keeps the bound attribute in a protected field, which
 * subclasses fill through setAttribute and callers read through getAttribute.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.goals.createGoal.CustomValueModel;

/**
 * Abstract binding for one custom attribute entered through a Material text field. textInputLayout
 * wraps valueInput.
 */
public abstract class AttributeInputBinding3 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText valueInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout;
    protected CustomValueModel.Attribute mAttribute;

    protected AttributeInputBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText valueInput, com.google.android.material.textfield.TextInputLayout textInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueInput = valueInput;
        this.textInputLayout = textInputLayout;
    }

    /**
     * Subclasses decide how the attribute is stored and shown; a null argument is accepted.
     */
    public abstract void setAttribute(@Nullable com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute Attribute);

    /**
     * Returns whatever a subclass last stored in mAttribute, which is null until one does.
     */
    public CustomValueModel.Attribute getAttribute() {
        return mAttribute;
    }
}
