/*
 * Declares the base binding for a custom-field row: three required views stored once by the
 * constructor, plus a bindable customField that concrete subclasses fill through setCustomField.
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

public abstract class CustomFieldBinding7 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @Bindable
  protected CustomFieldListBean customField;

  /**
   * Parameters arrive as input, then its layout, then the label, which is not the order the fields
   * are declared in, so callers must pass the views in this order.
   */
  protected CustomFieldBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInput, TextInputLayout textInputLayout,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.labelText = labelText;
  }

  public abstract void setCustomField(@Nullable CustomFieldListBean customField);
}
