/*
 * Declares the base binding for a refreshable list screen. The constructor stores four views plus
 * two nested bindings, one for the toolbar and one for the empty state, and the class adds a
 * bindable viewModel field for subclasses to set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.workspace.ui.WorkspaceDetailViewModel;

import com.garrinix.spc.customviews.MultiSwipeRefreshLayout;

public abstract class SwipeRefreshListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  /**
   * toolbarLayout and emptyLayout are binding objects, not views, so their views are reached
   * through their own fields.
   */
  @NonNull
  public final TextCardBindingBase toolbarLayout;

  @NonNull
  public final TextItemBinding emptyLayout;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No setter is declared here, so this field is written only from subclasses or the same package.
   */
  @Bindable
  protected WorkspaceDetailViewModel viewModel;

  protected SwipeRefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, TextCardBindingBase toolbarLayout, TextItemBinding emptyLayout,
      Spinner sortSpinner, MultiSwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.toolbarLayout = toolbarLayout;
    this.emptyLayout = emptyLayout;
    this.sortSpinner = sortSpinner;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }
}
