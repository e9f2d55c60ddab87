/*
 * Abstract data-binding base that holds thirteen view references for a list screen. They are
 * assigned once in the constructor from views a subclass found in its layout, and the class adds
 * no binding logic of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CourseListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineRight1;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatEditText searchPersonEditText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * The arguments are positional and come in a different order from the field declarations; for
   * example, recyclerView comes before closeButton. A subclass must follow this argument order
   * exactly.
   */
  protected CourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, CardView headerCard, Guideline endGuideline,
      Guideline startGuideline, RecyclerView recyclerView, AppCompatImageView closeButton,
      CardView summaryCard, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView statusText, ProgressBar progressBar, AppCompatEditText searchInput,
      SwipeRefreshLayout refreshLayout) {
    // ViewDataBinding uses the local field count to size its array of per-field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.headerCard = headerCard;
    // The endGuideline argument is stored in guidelineLeft1 and startGuideline in guidelineRight1,
    // so these two fields are filled by argument position, not by the parameter names.
    this.guidelineLeft1 = endGuideline;
    this.guidelineRight1 = startGuideline;
    this.summaryCard = summaryCard;
    this.closeButton = closeButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    // The searchInput argument is the view exposed as searchPersonEditText.
    this.searchPersonEditText = searchInput;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }
}
