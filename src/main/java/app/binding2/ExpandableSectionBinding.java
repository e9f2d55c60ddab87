/*
 * Abstract data binding holding typed references to an expandable section layout. The views are
 * title, subtitle, header and value texts, action buttons, arrow icons, learner and trainer lists
 * inside their own ExpandableLayout containers, attachment and caption views, and a divider. The
 * protected constructor receives every view from a concrete subclass and stores it in a public
 * final field. The only bound state is the expanded flag, and setting it through setExpanded is
 * left to the subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

public abstract class ExpandableSectionBinding extends ViewDataBinding {
  /**
   * Starts false by Java default. It is protected so that the subclass implementing setExpanded
   * can store and read the value.
   */
  protected boolean mExpanded;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A constraint Barrier positions sibling views by the outer edge of the views it references. It
   * has no content of its own to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton viewMore;

  @NonNull
  public final MaterialButton viewMore2;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final ConstraintLayout contentCLMain;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout contentCLExpanded;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * This field, learnerExpandableView, trainerExpandableView and moreExpandableView hold four
   * separate ExpandableLayout references. Code that acts on one group must use the matching field.
   */
  @NonNull
  public final ExpandableLayout expandableView;

  @NonNull
  public final AppCompatImageView arrowOne;

  @NonNull
  public final AppCompatImageView arrowTwo;

  @NonNull
  public final AppCompatImageView arrowThree;

  @NonNull
  public final AppCompatImageView arrowFour;

  @NonNull
  public final ConstraintLayout learnerLayout;

  @NonNull
  public final ConstraintLayout trainerLayout;

  @NonNull
  public final LinearLayout attachmentsLayout;

  /**
   * rvLearner and rvTrainers are RecyclerViews whose adapters and layout managers are not set
   * here. Whoever uses the binding must attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvLearner;

  @NonNull
  public final RecyclerView rvTrainers;

  @NonNull
  public final ExpandableLayout learnerExpandableView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final ExpandableLayout trainerExpandableView;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView caption2;

  @NonNull
  public final AppCompatTextView caption3;

  @NonNull
  public final AppCompatTextView caption4;

  @NonNull
  public final AppCompatTextView txvHalfClose;

  @NonNull
  public final AppCompatTextView txvHalfSpace;

  @NonNull
  public final AppCompatTextView txvSpace;

  @NonNull
  public final AppCompatTextView txvTf;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final ExpandableLayout moreExpandableView;

  @NonNull
  public final RelativeLayout attachmentRelative;

  /**
   * Typed only as View, so callers get no widget-specific methods on the divider without a cast.
   */
  @NonNull
  public final View divider;

  protected ExpandableSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, ConstraintLayout badgeLayout, ConstraintLayout contentLayout,
      Barrier barrier, TextView titleText, MaterialButton viewMore, MaterialButton viewMore2,
      AppCompatTextView helperText, ConstraintLayout contentCLMain, AppCompatImageView iconImage,
      ConstraintLayout contentCLExpanded, TextView valueText, AppCompatTextView headerText,
      ConstraintLayout titleLayout, AppCompatTextView subtitleText, ExpandableLayout expandableView,
      AppCompatImageView arrowOne, AppCompatImageView arrowTwo, AppCompatImageView arrowThree,
      AppCompatImageView arrowFour, ConstraintLayout learnerLayout, ConstraintLayout trainerLayout,
      LinearLayout attachmentsLayout, RecyclerView rvLearner, RecyclerView rvTrainers,
      ExpandableLayout learnerExpandableView, LinearLayout itemsLayout,
      ExpandableLayout trainerExpandableView, AppCompatTextView caption, AppCompatTextView caption2,
      AppCompatTextView caption3, AppCompatTextView caption4, AppCompatTextView txvHalfClose,
      AppCompatTextView txvHalfSpace, AppCompatTextView txvSpace, AppCompatTextView txvTf,
      AppCompatTextView detailText, ExpandableLayout moreExpandableView,
      RelativeLayout attachmentRelative, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.badgeLayout = badgeLayout;
    this.contentLayout = contentLayout;
    this.barrier = barrier;
    this.titleText = titleText;
    this.viewMore = viewMore;
    this.viewMore2 = viewMore2;
    this.helperText = helperText;
    this.contentCLMain = contentCLMain;
    this.iconImage = iconImage;
    this.contentCLExpanded = contentCLExpanded;
    this.valueText = valueText;
    this.headerText = headerText;
    this.titleLayout = titleLayout;
    this.subtitleText = subtitleText;
    this.expandableView = expandableView;
    this.arrowOne = arrowOne;
    this.arrowTwo = arrowTwo;
    this.arrowThree = arrowThree;
    this.arrowFour = arrowFour;
    this.learnerLayout = learnerLayout;
    this.trainerLayout = trainerLayout;
    this.attachmentsLayout = attachmentsLayout;
    this.rvLearner = rvLearner;
    this.rvTrainers = rvTrainers;
    this.learnerExpandableView = learnerExpandableView;
    this.itemsLayout = itemsLayout;
    this.trainerExpandableView = trainerExpandableView;
    this.caption = caption;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.txvHalfClose = txvHalfClose;
    this.txvHalfSpace = txvHalfSpace;
    this.txvSpace = txvSpace;
    this.txvTf = txvTf;
    this.detailText = detailText;
    this.moreExpandableView = moreExpandableView;
    this.attachmentRelative = attachmentRelative;
    this.divider = divider;
  }

  /**
   * Each concrete subclass decides how the flag reaches the views. Calling this on the abstract
   * type dispatches to that implementation.
   */
  public abstract void setExpanded(boolean expanded);
}
