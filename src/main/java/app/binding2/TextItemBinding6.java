/*
 * Abstract data-binding base for a layout that exposes a single text view. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with a fixed layout resource; the three-argument form
 * supplies DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding6 extends ViewDataBinding {

  public final TextView text;
  protected TextItemBinding6(Object _bindingComponent, View _root, int _localFieldCount, TextView text
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static TextItemBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The result is cast to this class, so the layout resource must produce a binding of this
    // type.
    return (TextItemBinding6)ViewDataBinding.inflateInternal(inflater, 2131624374
        , root, attachToRoot, _bindingComponent);
  }
}
