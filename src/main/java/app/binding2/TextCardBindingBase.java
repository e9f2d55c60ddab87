package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the no_populer_pages binding: the one message text view. No variables.
 */
public abstract class TextCardBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected TextCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
