/*
 * Declares the base binding for a labelled text field row: three required views fixed at
 * construction, and a bindable CourseSettings item that subclasses receive through setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.CourseSettings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextFieldBinding4 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  @Bindable
  protected CourseSettings item;

  /**
   * Views arrive as input, then input layout, then label, unlike the field order above, so callers
   * must match this order.
   */
  protected TextFieldBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInput, TextInputLayout textInputLayout,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.labelText = labelText;
  }

  public abstract void setItem(@Nullable CourseSettings item);
}
