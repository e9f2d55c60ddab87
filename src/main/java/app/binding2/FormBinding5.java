/*
 * Abstract data binding base for a results list screen with a search box, filter and footer areas,
 * a recycler list and a select-all check box. Subclasses pass every view up through the
 * constructor and implement setHandler to bind a view model.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import resultslist.ResultsListViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding5 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Typed as a binding class rather than a view, so its own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final SimpleTextBinding contentPanel;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Also a binding class, reached the same way as contentPanel.
   */
  @NonNull
  public final TextViewBinding chipsView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatCheckBox selectAllCheck;

  @NonNull
  public final AppCompatTextView summaryText;

  /**
   * Holds the handler for the subclasses' binding expressions; nothing in this class writes it.
   */
  protected ResultsListViewModel mHandler;

  protected FormBinding5(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView iconImage,
      @NonNull SimpleTextBinding contentPanel, @NonNull LinearLayout filterLayout,
      @NonNull AppCompatTextView titleText, @NonNull TextViewBinding chipsView,
      @NonNull RecyclerView itemsRecycler, @NonNull AppCompatEditText searchInput,
      @NonNull AppCompatTextView countText, @NonNull LinearLayout footerLayout,
      @NonNull AppCompatCheckBox selectAllCheck, @NonNull AppCompatTextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentPanel = contentPanel;
    this.filterLayout = filterLayout;
    this.titleText = titleText;
    this.chipsView = chipsView;
    this.itemsRecycler = itemsRecycler;
    this.searchInput = searchInput;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.selectAllCheck = selectAllCheck;
    this.summaryText = summaryText;
  }

  /**
   * Each concrete subclass supplies this method, and callers set the view model through it.
   */
  public abstract void setHandler(@Nullable ResultsListViewModel handler);
}
