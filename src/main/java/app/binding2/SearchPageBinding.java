/*
 * Declares the view fields and the bindable view model of a search page layout. A data binding
 * subclass supplies the views through this constructor and implements setViewModel to accept the
 * model.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.walkin2.SearchViewModel;

public abstract class SearchPageBinding extends ViewDataBinding {
  // views
  @NonNull
  public final AppCompatTextView emptyText;
  // variables
  @Bindable
  protected SearchViewModel Model;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView subtitleText;
  @NonNull
  public final AppCompatEditText searchInput;
  @NonNull
  public final AppCompatImageView backIcon;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final RecyclerView recyclerList;
  @NonNull
  public final View divider;

  /**
   * The views arrive in a fixed parameter order that differs from the field order; for example,
   * emptyText is the seventh argument. _localFieldCount is handed to ViewDataBinding as the number
   * of observed local fields.
   */
  protected SearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , androidx.appcompat.widget.AppCompatEditText searchInput
    , androidx.appcompat.widget.AppCompatImageView backIcon
    , android.widget.LinearLayout contentLayout
    , androidx.recyclerview.widget.RecyclerView recyclerList
    , androidx.appcompat.widget.AppCompatTextView emptyText
    , android.view.View divider
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.contentLayout = contentLayout;
    this.recyclerList = recyclerList;
    this.emptyText = emptyText;
    this.divider = divider;
  }
  public abstract void setViewModel(@Nullable SearchViewModel Model);
}
