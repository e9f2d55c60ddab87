/*
 * Abstract base holding one TextView as a public final field, set by the constructor, while the
 * component, root and field count go to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final TextView textView;

  protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;

  }

}
