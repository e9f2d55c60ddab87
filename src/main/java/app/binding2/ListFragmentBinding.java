/*
 * Declares an abstract data-binding class for a layout with an image, a swipe-to-refresh list and
 * an empty-state text, bound to a PlaylistCommentViewModel. Views are fixed in the constructor,
 * the view model is set through the abstract setViewModel, and it is read back through
 * getViewModel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.comment.PlaylistCommentViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  protected PlaylistCommentViewModel mViewModel;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView itemList, SwipeRefreshLayout swipeRefresh,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.itemList = itemList;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable PlaylistCommentViewModel viewModel);

  @Nullable
  public PlaylistCommentViewModel getViewModel() {
    // Returns the protected field directly, so the result is null until something assigns
    // mViewModel.
    return mViewModel;
  }

  @NonNull
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the given layout resource into parent and returns the binding it
    // creates, typed here as ListFragmentBinding.
    return ViewDataBinding.<ListFragmentBinding>inflateInternal(inflater, 2131624199, parent, attachToParent, component);
  }
}
