/*
 * Abstract data-binding base that holds an EditText, a RecyclerView, a ProgressBar, several
 * TextViews, a NestedScrollView and a ConstraintLayout, plus two bound variables: a Resource2 and
 * a page index. Subclasses must implement both setters, and the protected fields give them a place
 * to keep the values.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Resource2;

public abstract class SearchBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel supplies a value, because the constructor never assigns it.
   */
  @Nullable
  protected Resource2 viewModel;

  /**
   * Stays 0 until setPageIndex is called.
   */
  protected int pageIndex;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  /**
   * emptyText, countLabel and statusText are all TextView, so a swapped pair still compiles; the
   * order must match the fields.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView resultList, ProgressBar loadingBar,
      ConstraintLayout contentLayout, EditText searchInput, TextView countLabel,
      NestedScrollView scrollContainer, View divider, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.resultList = resultList;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.countLabel = countLabel;
    this.scrollContainer = scrollContainer;
    this.divider = divider;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable Resource2 viewModel);

  public abstract void setPageIndex(int pageIndex);
}
