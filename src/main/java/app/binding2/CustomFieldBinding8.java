/*
 * Abstract holder for a titled text-input row. It exposes the edit text, its input layout and the
 * title view as final fields, and keeps one CustomField that subclasses bind through
 * setCustomField.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public abstract class CustomFieldBinding8 extends ViewDataBinding {

    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Set by subclasses in setCustomField and returned as is by getCustomField; it is null until
     * one is set.
     */
    protected RegistrationQuestionsModel.CustomField customField;

    /**
     * Stores the three views in the given order; the count of local fields goes straight to the
     * superclass.
     */
    protected CustomFieldBinding8(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText editText, TextInputLayout inputLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
    }

    public abstract void setCustomField(@Nullable RegistrationQuestionsModel.CustomField customField);


    @Nullable
    public RegistrationQuestionsModel.CustomField getCustomField() {
        return customField;
    }
}
