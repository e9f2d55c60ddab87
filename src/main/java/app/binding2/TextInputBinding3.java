/*
 * Holds a label, a text input and its layout, plus a CourseSettings filter that a subclass stores
 * through setFilter.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model2.CourseSettings;

public abstract class TextInputBinding3 extends ViewDataBinding {
  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView label;

  /**
   * Null until a subclass's setFilter assigns it.
   */
  protected CourseSettings mFilter;

  protected TextInputBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, TextInputLayout inputLayout, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
  }

  public abstract void setFilter(CourseSettings filter);
}
