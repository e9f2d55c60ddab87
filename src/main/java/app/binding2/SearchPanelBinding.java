/*
 * Declares the base binding for a search panel: the constructor receives eight required views and
 * keeps them as public final fields, and there are no bindable variables. Concrete subclasses
 * supply the views and the local field count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final LinearLayout resultsContainer;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final View divider;

  /**
   * The constructor only stores the references, so a subclass must pass the views in exactly this
   * order for them to match the field names.
   */
  protected SearchPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatEditText searchInput,
      AppCompatImageView clearButton, LinearLayout resultsContainer, RecyclerView resultsList,
      AppCompatTextView emptyText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.resultsContainer = resultsContainer;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
    this.divider = divider;
  }
}
