/*
 * Base binding for an input row. It holds a TextInputEditText, the TextInputLayout that encloses
 * it and a bindable attribute model. A subclass supplies the attribute setter that refreshes the
 * views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

public abstract class AttributeInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Only the subclass's setAttribute writes this field. getAttribute returns it as is, which is
   * null before any set.
   */
  @Bindable
  protected CustomValueModel.Attribute mAttribute;

  protected AttributeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setAttribute(@Nullable CustomValueModel.Attribute mAttribute);

    public CustomValueModel.Attribute getAttribute() {
        return mAttribute;
    }
}
