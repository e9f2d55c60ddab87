/*
 * Abstract data binding whose concrete subclass is created by the data binding library from the
 * layout. inflate hands the layout id and the default binding component to inflateInternal, which
 * inflates the tree, builds the binding and returns it. The constructor only copies the view
 * references it receives into public final fields. The class keeps no listeners or mutable state
 * of its own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.reviewMVVM.ui.OverallRatingBarView;
import com.garrinix.spc.R;

/**
 * The override-rating card of the review screen (review_override_rating_view), held by
 * OverrideRatingView: the override switch, the manual range and percentage fields, the rating
 * level list, the overridden comment and the revert-to-calculated row. It binds no variables.
 */
public abstract class ReviewFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox overrideSwitch;

  /**
   * Manual entry fields for a percentage and for a plain range; each has its own title view,
   * textViewPercentageRangeTitle and textViewEnterRangeTitle.
   */
  @NonNull
  public final AppCompatEditText editTextEnterManualPercentageRange;

  @NonNull
  public final AppCompatEditText editTextEnterManualRange;

  @NonNull
  public final AppCompatEditText editTextOverridenComment;

  @NonNull
  public final ConstraintLayout layoutOverrideRatingBarGuideLine;

  @NonNull
  public final RecyclerView overrideRatingList;

  @NonNull
  public final AppCompatTextView overrideRatingTitle;

  @NonNull
  public final ConstraintLayout revertToCalculatedLayout;

  @NonNull
  public final MaterialCardView reviewOverrideCheckLayout;

  @NonNull
  public final OverallRatingBarView reviewOverrideOverallRatingLayout;

  @NonNull
  public final AppCompatTextView overrideRatingValue;

  @NonNull
  public final AppCompatTextView revertButton;

  @NonNull
  public final AppCompatTextView textViewEnterRangeTitle;

  @NonNull
  public final AppCompatTextView textViewPercentageRangeTitle;

  @NonNull
  public final AppCompatTextView titleOverriddenComment;

  protected ReviewFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox overrideSwitch, AppCompatEditText editTextEnterManualPercentageRange,
      AppCompatEditText editTextEnterManualRange, AppCompatEditText editTextOverridenComment,
      ConstraintLayout layoutOverrideRatingBarGuideLine, View divider, RecyclerView overrideRatingList,
      AppCompatImageView overrideIcon, AppCompatTextView overrideRatingTitle,
      ConstraintLayout revertToCalculatedLayout, MaterialCardView reviewOverrideCheckLayout,
      OverallRatingBarView reviewOverrideOverallRatingLayout, NestedScrollView scrollView,
      AppCompatTextView overrideRatingValue, AppCompatTextView revertButton,
      AppCompatTextView textViewEnterRangeTitle, AppCompatTextView textViewPercentageRangeTitle,
      AppCompatTextView titleOverriddenComment, AppCompatTextView rangeHint,
      AppCompatTextView commentHint) {
    // _localFieldCount is passed on so the base class can size its table of watched observable
    // fields; the view arguments come from the library's mapping of the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.overrideSwitch = overrideSwitch;
    this.editTextEnterManualPercentageRange = editTextEnterManualPercentageRange;
    this.editTextEnterManualRange = editTextEnterManualRange;
    this.editTextOverridenComment = editTextOverridenComment;
    this.layoutOverrideRatingBarGuideLine = layoutOverrideRatingBarGuideLine;
    this.overrideRatingList = overrideRatingList;
    this.overrideRatingTitle = overrideRatingTitle;
    this.revertToCalculatedLayout = revertToCalculatedLayout;
    this.reviewOverrideCheckLayout = reviewOverrideCheckLayout;
    this.reviewOverrideOverallRatingLayout = reviewOverrideOverallRatingLayout;
    this.overrideRatingValue = overrideRatingValue;
    this.revertButton = revertButton;
    this.textViewEnterRangeTitle = textViewEnterRangeTitle;
    this.textViewPercentageRangeTitle = textViewPercentageRangeTitle;
    this.titleOverriddenComment = titleOverriddenComment;
  }

  /**
   * This three-argument inflate is the only factory here and there is no bind method, so existing
   * views are bound through DataBindingUtil.
   */
  @NonNull
  public static ReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the view bindings in this package, this method forwards attachToParent, so the
    // library performs the attachment and still returns the binding rather than the parent. The
    // explicit type argument fixes the return type to ReviewFormBinding. The instance is whichever
    // generated subclass the library maps to this layout.
    return ViewDataBinding.<ReviewFormBinding>inflateInternal(inflater, R.layout.review_override_rating_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
