package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

/**
 * Base binding for a single custom-value attribute input: the text field and its wrapping layout.
 */
public abstract class AttributeInputBinding2 extends ViewDataBinding {
    public final TextInputEditText textInput;
    public final TextInputLayout inputLayout;
    /**
     * Holds the attribute last set through setAttribute. It is null before the first call.
     */
    protected CustomValueModel.Attribute attribute;

    protected AttributeInputBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText textInput, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.inputLayout = inputLayout;
    }

    public abstract void setAttribute(CustomValueModel.Attribute value);
}
