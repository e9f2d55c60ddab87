/*
 * Abstract base that keeps the four views of a custom field as public final fields and stores the
 * customField and selected variables. The constructor hands root and local field count to
 * ViewDataBinding, then assigns the views. Subclass setters must write mCustomField and mSelected,
 * because the getters just return those fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

/**
 * Holds the four views of a custom registration field plus the mCustomField and mSelected
 * variables. Subclasses decide how the variables reach the views.
 */
public abstract class CustomFieldBindingBase extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Stays null until a subclass's setCustomField stores a value. getCustomField returns it as is.
   */
  protected RegistrationQuestionsModel.CustomField mCustomField;

  /**
   * Boxed, so an unset value reads as null rather than false.
   */
  protected Boolean mSelected;

  protected CustomFieldBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextInputEditText input, TextInputLayout inputLayout,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
  }

  public abstract void setCustomField(@Nullable RegistrationQuestionsModel.CustomField customField);

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public RegistrationQuestionsModel.CustomField getCustomField() {
      return mCustomField;
  }

  @Nullable
  public Boolean getSelected() {
      return mSelected;
  }
}
