/*
 * Abstract base binding for a question row of a text input, its input layout and a label. The row
 * is bound to one RegistrationQuestionsModel.CustomField, which a subclass stores through setItem
 * and callers read back with getItem.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public abstract class RegistrationFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText textInput;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final AppCompatTextView label;
    @Bindable
    protected RegistrationQuestionsModel.CustomField mItem;
    protected RegistrationFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText textInput
        , TextInputLayout textInputLayout
        , AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.label = label;
    }
    public abstract void setItem(@Nullable RegistrationQuestionsModel.CustomField Item);
    @Nullable public RegistrationQuestionsModel.CustomField getItem() {
        // Returns null until setItem has stored a field, and null again after setItem(null). It
        // hands back the same reference, not a copy.
        return mItem;
    }
}
