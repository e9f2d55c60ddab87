package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

/**
 * Abstract binding for one custom value field. The subclass implements setAttribute, and attribute
 * stays null until set.
 */
public abstract class CustomValueBinding2 extends ViewDataBinding {
   protected CustomValueBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText valueInput, TextInputLayout valueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueInput = valueInput;
    this.valueLayout = valueLayout;
  }

  public final TextInputEditText valueInput;

  public final TextInputLayout valueLayout;

  protected CustomValueModel.Attribute attribute;

  public abstract void setAttribute(CustomValueModel.Attribute attribute);
}
