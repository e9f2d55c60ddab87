/*
 * Holds the views of a learnings dashboard section: a title and subtitle, a Barrier, a
 * ComposeView, a RecyclerView and a NestedScrollableHost. It declares no binding variables, so
 * subclasses only pass in the views located in the layout, and the local field count goes on to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost;

public abstract class LearningsDashboardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollableHost nestedScrollHost;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  protected LearningsDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ComposeView composeView, RecyclerView recyclerView,
      NestedScrollableHost nestedScrollHost, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.nestedScrollHost = nestedScrollHost;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
