/*
 * Abstract binding base for a two-option radio layout. It exposes the radio group, its two buttons
 * and a label, and holds the selected custom registration field that concrete subclasses set
 * through setField.
 */
package app.binding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public abstract class OptionBinding extends ViewDataBinding {
  public final RadioButton option1;

  public final MaterialRadioButton option2;

  public final RadioGroup group;

  public final AppCompatTextView label;

  protected RegistrationQuestionsModel.CustomField selectedField;

  protected OptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton option1, MaterialRadioButton option2, RadioGroup group,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option1 = option1;
    this.option2 = option2;
    this.group = group;
    this.label = label;
  }

  public abstract void setField(RegistrationQuestionsModel.CustomField selectedField);

  /**
   * Null until a subclass stores a field, as the annotation signals to callers.
   */
  @Nullable
  public RegistrationQuestionsModel.CustomField getField() {
      return selectedField;
  }
}
