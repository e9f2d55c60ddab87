/*
 * Declares the data-binding base for a checklist list layout with six public final views. Its
 * static inflate methods build the concrete binding through the data binding library.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ChecklistListBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  protected ChecklistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView emptyText) {
    // Passes the component, root and count of observed fields straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component from DataBindingUtil, so callers that set no component get
    // the app-wide one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast expects that binding
    // to be a ChecklistListBinding, or it throws ClassCastException.
    return (ChecklistListBinding)
            ViewDataBinding.inflateInternal(inflater, 2131624195, parent,
            attachToParent, component);
  }
}
