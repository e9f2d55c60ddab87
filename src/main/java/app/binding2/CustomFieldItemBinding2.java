/*
 * Abstract base binding for a form row. The row is a text input, the input layout around it and a
 * label, all bound to one CustomFieldListBean. The constructor passes the root to ViewDataBinding
 * and keeps the three views, and a subclass implements setItem.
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

public abstract class CustomFieldItemBinding2 extends ViewDataBinding {
    @NonNull
    public final TextInputEditText textInput;
    @NonNull
    public final TextInputLayout textInputLayout;
    @NonNull
    public final AppCompatTextView label;
    @Bindable
    protected CustomFieldListBean mItem;
    protected CustomFieldItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText textInput
        , TextInputLayout textInputLayout
        , AppCompatTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.label = label;
    }

    public abstract void setItem(@Nullable CustomFieldListBean Item);
}
