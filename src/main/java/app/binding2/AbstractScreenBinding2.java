/*
 * Declares an abstract data binding base. bind passes the library's default binding component to
 * bindWithComponent, which asks ViewDataBinding.bind for the binding of one fixed layout resource
 * on an already inflated view and casts the result to this type.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractScreenBinding2 extends ViewDataBinding {

  protected AbstractScreenBinding2(Object component, View root, int localFieldCount) {
    super(component, root, localFieldCount);
  }

  public static AbstractScreenBinding2 bind(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractScreenBinding2 bindWithComponent(View view, Object dataBindingComponent) {
    // The cast assumes the binding registered for that layout is an AbstractScreenBinding2
    // subclass; any other result type raises ClassCastException.
    return (AbstractScreenBinding2) ViewDataBinding.bind(dataBindingComponent, view,
        com.garrinix.spc.R.layout.empty_search_screen);
  }
}
