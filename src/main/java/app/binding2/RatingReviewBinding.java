/*
 * Stores the views of a review layout in final fields that a generated subclass fills through the
 * constructor. These include rating views, comment and note inputs, three RecyclerViews, two
 * buttons and an acknowledgement checkbox. No logic runs here beyond those assignments; the
 * subclass implements setRatingData and applies ratingData to the views.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.reviewMVVM.ui.OverallRatingBarView;
import com.garrinix.screens.reviewMVVM.ui.OverrideRatingView;

import app.observers.ReviewScoreViewModel;

/**
 * Holds the review screen's views. Its only bindable variable is ratingData, a
 * ReviewScoreViewModel written through setRatingData.
 */
public abstract class RatingReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout acknowledgementLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ConstraintLayout reviewGenericCommentLayout;

  @NonNull
  public final View feedbackLayout;

  @NonNull
  public final ConstraintLayout parentDateLayout;

  @NonNull
  public final AppCompatTextView textViewNote;

  @NonNull
  public final AppCompatTextView textViewReviewCycleTitle;

  /**
   * Filled from the constructor parameter labelThree, the only AppCompatCheckBox passed in.
   */
  @NonNull
  public final AppCompatCheckBox acknowledgementCheckBox;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView textViewApproversTitle;

  /**
   * Filled from the parameter editText. The constructor parameter also named commentInput is a
   * RecyclerView and goes to feedbackList.
   */
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final AppCompatEditText noteInput;

  @NonNull
  public final AppCompatEditText finalCommentInput;

  /**
   * Holds a NestedScrollView, not a rating view. The overall rating bar itself is
   * reviewOverallRatingLayout.
   */
  @NonNull
  public final NestedScrollView overallRatingBar;

  @Bindable
  protected ReviewScoreViewModel ratingData;

  /**
   * Holds an AppCompatImageView, the only image view in this binding.
   */
  @NonNull
  public final AppCompatImageView scoreInput;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final OverrideRatingView reviewOverrideRatingLayout;

  @NonNull
  public final AppCompatTextView textViewReviewersTitle;

  @NonNull
  public final OverallRatingBarView reviewOverallRatingLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView textViewOverrideTitle;

  @NonNull
  public final AppCompatTextView textViewOneOnOneMeet;

  @NonNull
  public final AppCompatTextView commentLabel;

  @NonNull
  public final AppCompatTextView submitTextInstruction;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Parameter names don't match the fields they fill; only position decides. For example, the
   * parameter dateText (a ConstraintLayout) becomes commentLayout, while the field dateText comes
   * from labelFive. When changing this signature, trace each assignment below rather than trusting
   * a name.
   */
  protected RatingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout buttonLayout, ConstraintLayout dateText,
      MaterialButton criteriaLayout, MaterialButton materialButton, AppCompatCheckBox labelThree,
      ConstraintLayout divider, AppCompatTextView labelOne, EditText editText,
      AppCompatEditText middleLayout, AppCompatEditText nameText, AppCompatImageView scoreInput,
      ConstraintLayout footerLayout, ConstraintLayout topLayout, ConstraintLayout contentLayout,
      RecyclerView commentLabel, RecyclerView commentInput, RecyclerView scoreLayout,
      ConstraintLayout ratingContainer, OverallRatingBarView statusText,
      OverrideRatingView scoreText, NestedScrollView overallRatingBar, AppCompatTextView labelTwo,
      AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix,
      AppCompatTextView scrollContainer, AppCompatTextView subtitleText,
      ConstraintLayout headerLayout, AppCompatTextView titleText, AppCompatTextView headerText,
      AppCompatTextView infoText, AppCompatTextView messageText, AppCompatTextView detailText,
      AppCompatTextView footerText, ConstraintLayout summaryLayout, View feedbackLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // acknowledgementLayout comes from bottomLayout and parentDateLayout from footerLayout. Both
    // are ConstraintLayouts, like many parameters, so only their positions keep them apart.
    this.acknowledgementLayout = bottomLayout;
    this.buttonLayout = buttonLayout;
    this.commentLayout = dateText;
    this.buttonAction = criteriaLayout;
    this.submitButton = materialButton;
    this.acknowledgementCheckBox = labelThree;
    this.reviewGenericCommentLayout = divider;
    this.textViewNote = labelOne;
    this.commentInput = editText;
    this.noteInput = middleLayout;
    this.finalCommentInput = nameText;
    this.scoreInput = scoreInput;
    this.parentDateLayout = footerLayout;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    // The three RecyclerViews arrive as commentLabel, commentInput and scoreLayout and land in
    // commentList, feedbackList and attachmentList. The field commentLabel is instead an
    // AppCompatTextView set from messageText.
    this.commentList = commentLabel;
    this.feedbackList = commentInput;
    this.attachmentList = scoreLayout;
    this.ratingContainer = ratingContainer;
    // The two custom rating views come from parameters named statusText and scoreText. The
    // OverallRatingBarView goes to reviewOverallRatingLayout and the OverrideRatingView to
    // reviewOverrideRatingLayout.
    this.reviewOverallRatingLayout = statusText;
    this.reviewOverrideRatingLayout = scoreText;
    this.overallRatingBar = overallRatingBar;
    this.textViewReviewCycleTitle = labelTwo;
    this.labelFour = labelFour;
    this.dateText = labelFive;
    this.textViewApproversTitle = labelSix;
    // The parameter scrollContainer is an AppCompatTextView and becomes textViewReviewersTitle;
    // there is no scrollContainer field.
    this.textViewReviewersTitle = scrollContainer;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.textViewOverrideTitle = headerText;
    this.textViewOneOnOneMeet = infoText;
    this.commentLabel = messageText;
    this.submitTextInstruction = detailText;
    this.footerText = footerText;
    this.summaryLayout = summaryLayout;
    this.feedbackLayout = feedbackLayout;
  }

  /**
   * Accepts null, matching the nullable ratingData field; applying it to the views is left to the
   * subclass.
   */
  public abstract void setRatingData(@Nullable ReviewScoreViewModel ratingData);
}
