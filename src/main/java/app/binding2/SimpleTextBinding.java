/*
 * Abstract data binding base that holds one TextView, label. Its static bind methods attach a
 * binding to an already inflated view of the generic_no_results layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public static SimpleTextBinding bind(@NonNull View view) {
    // Binds with the default component registered with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against that layout id and casts the result to this type.
    return (SimpleTextBinding)bind(component, view, com.garrinix.spc.R.layout.generic_no_results);
  }
}
