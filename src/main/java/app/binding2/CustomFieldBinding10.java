/*
 * Holds the label, icon, text input and input layout for one custom field row, plus the field bean
 * and required flag that a subclass stores through the abstract setters.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;

public abstract class CustomFieldBinding10 extends ViewDataBinding {
  public final TextInputEditText editText;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView label;

  public final AppCompatImageView iconView;

  protected CustomFieldListBean mCustomField;

  /**
   * A Boolean object, so it stays null until setRequired stores a value, unlike a primitive flag.
   */
  protected Boolean mRequired;

  protected CustomFieldBinding10(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextInputEditText editText, TextInputLayout inputLayout,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.label = label;
    this.iconView = iconView;
  }

  public abstract void setCustomField(CustomFieldListBean customField);

  public abstract void setRequired(Boolean required);
}
