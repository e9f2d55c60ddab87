/*
 * Declares the views of a labeled text-input layout and a bindable custom-field variable, leaving
 * setCustomField and the binding logic to a subclass.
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
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;

public abstract class CustomFieldInputBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatTextView labelView;
    /**
     * Bindable field for the custom-field variable; no getter is declared here, so outside code
     * can only change it through setCustomField.
     */
    @Bindable
    protected CustomFieldListBean mCustomField;

    /**
     * The three views arrive already located and typed; _localFieldCount is forwarded to
     * ViewDataBinding as the number of observed fields.
     */
    protected CustomFieldInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText inputText, TextInputLayout inputLayout, AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
    }

    public abstract void setCustomField(@Nullable CustomFieldListBean CustomField);
}
