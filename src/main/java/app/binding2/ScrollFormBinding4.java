/*
 * Holds a layout's LinearLayout and ScrollView as public final fields for subclasses, and passes
 * the binding component, root and observed-field count on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollFormBinding4 extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  protected ScrollFormBinding4(Object bindingComponent, View root, int localFieldCount,
      @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollView) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }
}
