/*
 * Abstract data-binding base for an attribute input row: it holds the text field and its
 * surrounding input layout, both passed in by a subclass constructor, plus the attribute currently
 * bound.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

public abstract class AttributeInputBinding2 extends ViewDataBinding {
    public final TextInputEditText textInputEditText;
    public final TextInputLayout textInputLayout;
    /**
     * Starts as null; getAttribute returns whatever a subclass has stored here.
     */
    protected CustomValueModel.Attribute mAttribute;

    /**
     * Only the two views are kept here; the binding component, root and local field count go
     * straight to ViewDataBinding.
     */
    protected AttributeInputBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
    }

    public abstract void setAttribute(CustomValueModel.Attribute value);

    public CustomValueModel.Attribute getAttribute() {
        return mAttribute;
    }
}
