/*
 * Abstract data-binding base for a layout with a text input, its Material wrapper layout and a
 * label, plus one bindable CustomFieldListBean variable. A concrete subclass passes the three
 * views through the constructor, which fixes them as final fields, and implements setCustomField.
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

public abstract class CustomFieldBinding12 extends ViewDataBinding {

    @NonNull

    public final TextInputEditText textInput;

    @NonNull

    public final TextInputLayout textInputLayout;

    @NonNull

    public final AppCompatTextView labelView;

    @Bindable

    protected CustomFieldListBean mCustomField;

    /**
     * The first three arguments go straight to ViewDataBinding. The views are stored unchecked and
     * cannot be replaced after construction.
     */
    protected CustomFieldBinding12(Object _bindingComponent,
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
     * Abstract, so how a new bean reaches the views depends on the subclass. The annotation allows
     * null.
     */
    public abstract void setCustomField(@Nullable CustomFieldListBean customField);
}
