/*
 * Declares the views of a labeled text-input layout and a bindable registration custom-field
 * variable, with an abstract setter and a concrete getter for it; a subclass supplies the setter
 * and the binding logic.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public abstract class RegistrationCustomFieldBinding2 extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatTextView labelView;
    /**
     * Bindable field read back directly by getCustomField, so it is null until a value is set.
     */
    @Bindable
    protected RegistrationQuestionsModel.CustomField customField;

    /**
     * The views arrive already located; _localFieldCount goes to ViewDataBinding as the number of
     * observed fields.
     */
    protected RegistrationCustomFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText inputText, TextInputLayout inputLayout, AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
    }

    public abstract void setCustomField(@Nullable RegistrationQuestionsModel.CustomField CustomField);

    /**
     * Returns the stored reference as is, so callers work with the same object the binding holds.
     */
    @Nullable
    public RegistrationQuestionsModel.CustomField getCustomField() {
        return customField;
    }
}
