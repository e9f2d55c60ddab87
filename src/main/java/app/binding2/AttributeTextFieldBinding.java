/*
 * Abstract data-binding base for a layout with a Material text input inside its TextInputLayout
 * and one attribute variable. A concrete subclass passes in the two views and implements
 * setAttribute.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

public abstract class AttributeTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText textInput;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Protected so the concrete binding can store the attribute and read it back. It is null until
   * assigned.
   */
  protected CustomValueModel.Attribute mAttribute;

  protected AttributeTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInput, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Accepts null. How the value is stored and when the views refresh is left to the implementing
   * class.
   */
  public abstract void setAttribute(@Nullable CustomValueModel.Attribute attribute);

    /**
     * Returns whatever mAttribute holds at the moment, with no copy and no null check.
     */
    public CustomValueModel.Attribute getAttribute() {
        return mAttribute;
    }
}
