/*
 * Abstract data-binding base for a single text field. It keeps the input and its layout as public
 * final views and holds one attribute variable, which a subclass sets through setAttribute and
 * callers read back through getAttribute.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.CustomValueModel;

public abstract class CustomValueBinding2 extends ViewDataBinding {
   protected CustomValueBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  public final TextInputEditText textInputEditText;

  public final TextInputLayout textInputLayout;

  protected CustomValueModel.Attribute mAttribute;

  public abstract void setAttribute(CustomValueModel.Attribute mAttribute);

    /**
     * Returns whatever mAttribute holds, which is null until a subclass assigns it.
     */
    public CustomValueModel.Attribute getAttribute() {
        return mAttribute;
    }
}
