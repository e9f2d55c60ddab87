/*
 * Abstract data-binding base for a searchable, refreshable list screen. The constructor stores
 * view references and two nested binding objects, which a subclass passes in. The subclass must
 * implement setters for the title LiveData, the refreshing flag and the WorkspaceViewModel. Only
 * title and viewModel have getters here; refreshing is held in a protected field and has none.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.customviews.MultiSwipeRefreshLayout;

import workspace.WorkspaceViewModel;

public abstract class ListScreenBinding3 extends ViewDataBinding {
  /**
   * Protected so a subclass's setters can assign these values before rebinding.
   */
  protected MutableLiveData<String> title;

  protected Boolean refreshing;

  protected WorkspaceViewModel viewModel;

  public final ImageView closeButton;
  /**
   * Held as binding objects rather than plain views, so their own fields are reached through them.
   */
  public final SimpleTextBinding emptyState;
  public final TwoTextItemBinding2 progress;
  public final FrameLayout containerLayout;
  public final MultiSwipeRefreshLayout swipeRefresh;
  public final ConstraintLayout contentLayout;
  public final ImageView searchIcon;
  public final EditText searchEdit;
  public final TextView searchText;
  public final RecyclerView recyclerView;

  /**
   * The third argument goes to ViewDataBinding as the count of local observable fields.
   */
  protected ListScreenBinding3(Object obj, View view, int localfield, ImageView imageView, SimpleTextBinding simpleTextBinding, TwoTextItemBinding2 twoTextItemBinding2, FrameLayout frameLayout, MultiSwipeRefreshLayout multiSwipeRefreshLayout, ConstraintLayout constraintLayout, ImageView imageView2, EditText editText, TextView textView, RecyclerView recyclerView) {
    super(obj, view, localfield);
    this.closeButton = imageView;
    this.emptyState = simpleTextBinding;
    this.progress = twoTextItemBinding2;
    this.containerLayout = frameLayout;
    this.swipeRefresh = multiSwipeRefreshLayout;
    this.contentLayout = constraintLayout;
    this.searchIcon = imageView2;
    this.searchEdit = editText;
    this.searchText = textView;
    this.recyclerView = recyclerView;
  }

  public abstract void setRefreshing(@Nullable Boolean bool);

  public abstract void setTitle(@Nullable MutableLiveData<String> title);

  /**
   * Returns whatever the subclass's setTitle last stored, or null before any call.
   */
  @Nullable
  public MutableLiveData<String> getTitle() {
    return title;
  }

  public abstract void setViewModel(@Nullable WorkspaceViewModel workspaceViewModel);

  @Nullable
  public WorkspaceViewModel getViewModel() {
    return viewModel;
  }
}
