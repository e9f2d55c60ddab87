/*
 * Abstract binding base for one custom-field input row. It keeps the input view, its
 * TextInputLayout and a label, plus a bindable CustomFieldListBean that subclasses set through the
 * abstract setCustomField and that getCustomField returns.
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

public abstract class CustomFieldItemBinding extends ViewDataBinding {
  @Bindable
  protected CustomFieldListBean mCustomField;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView labelText;

  protected CustomFieldItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputField, TextInputLayout textInputLayout, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.textInputLayout = textInputLayout;
    this.labelText = labelText;
  }

  public abstract void setCustomField(@Nullable CustomFieldListBean customField);

  @Nullable
  public CustomFieldListBean getCustomField() {
    // Returns the stored bean, which is null until one is set.
    return mCustomField;
  }
}
