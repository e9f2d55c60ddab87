/*
 * Abstract binding for a labelled text-input row. It holds a TextInputEditText, its
 * TextInputLayout and a label text view, plus a bindable RegistrationQuestionsModel.CustomField.
 * Subclasses implement setCustomField, while getCustomField returns whatever value is currently
 * stored in the protected field.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public abstract class CustomFieldBinding3 extends ViewDataBinding {

    @Bindable
    protected RegistrationQuestionsModel.CustomField customField;


    public final com.google.android.material.textfield.TextInputEditText editText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final androidx.appcompat.widget.AppCompatTextView label;

    /**
     * The parameter order must match the subclass's super call, because the views are assigned by
     * position.
     */
    protected CustomFieldBinding3(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.google.android.material.textfield.TextInputEditText editText,
            com.google.android.material.textfield.TextInputLayout inputLayout,
            androidx.appcompat.widget.AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);


        this.editText = editText;
        this.inputLayout = inputLayout;
        this.label = label;
    }

    public abstract void setCustomField(@Nullable com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField customField);



    /**
     * Reads the field directly, so it returns null both before any value is set and after
     * setCustomField(null).
     */
    @Nullable
    public com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField getCustomField() {
        return customField;
    }
}
