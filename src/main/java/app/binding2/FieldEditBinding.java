/*
 * Abstract data-binding base for an editable field made of a text input, its Material wrapper
 * layout and a label, with one bindable CourseSettings variable. A concrete subclass supplies the
 * views through the constructor and implements setFieldValue.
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

import app.model2.CourseSettings;

public abstract class FieldEditBinding extends ViewDataBinding {

    @NonNull

    public final TextInputEditText textInput;

    @NonNull

    public final TextInputLayout textInputLayout;

    @NonNull

    public final AppCompatTextView labelView;

    @Bindable

    protected CourseSettings mFieldValue;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the views unchecked as final
     * fields.
     */
    protected FieldEditBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            TextInputEditText textInput,
            TextInputLayout textInputLayout,
            AppCompatTextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.labelView = labelView;
    }

    /**
     * Abstract and null-accepting. What a new value does to the views depends entirely on the
     * subclass.
     */
    public abstract void setFieldValue(@Nullable CourseSettings fieldValue);
}
