/*
 * Abstract binding base for an input-field layout. It exposes the text input, its layout wrapper
 * and its label as fixed view references, and holds one CourseSettings item whose setter each
 * concrete subclass supplies.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model2.CourseSettings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView label;

  protected CourseSettings item;

  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputLayout inputLayout, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
  }

  public abstract void setItem(CourseSettings item);

  /**
   * Returns the stored item, which stays null until a subclass assigns it.
   */
  public CourseSettings getItem() {
    return item;
  }
}
