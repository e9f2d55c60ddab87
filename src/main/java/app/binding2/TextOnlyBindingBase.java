/*
 * Abstract base binding holding one text view, which a subclass passes in after ViewDataBinding is
 * set up with the root and the local field count.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBindingBase extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView textView;

  protected TextOnlyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
