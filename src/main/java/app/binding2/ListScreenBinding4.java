/*
 * Abstract data-binding base that holds an ImageView, a Button, a RecyclerView, two TextViews, a
 * plain View, a ScrollView and a ConstraintLayout for a subclass to supply. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view reference as passed.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyView;

  /**
   * titleView and emptyView are both TextView, so passing them in swapped order still compiles;
   * the argument order must match the fields.
   */
  protected ListScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Button button, RecyclerView recyclerView, TextView titleView,
      View dividerView, ScrollView scrollView, ConstraintLayout contentLayout, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
  }
}
