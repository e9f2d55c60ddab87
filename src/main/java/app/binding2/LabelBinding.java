/*
 * Abstract data binding base that exposes only one TextView, label, and passes the component, root
 * and local field count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
