/*
 * Gives typed access to the views of one expandable item whose root is a LinearLayout. inflate
 * builds the view tree unattached, adds it to the parent on request, and hands the root to bind.
 * bind looks up each child by id in a fixed order. It either returns an instance holding all of
 * them or throws, naming the first required id it could not find. Instances hold no state beyond
 * these view references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.util.ExpandableLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Holds the views of one expandable item layout, looked up once so callers reach them as fields
 * instead of searching the tree each time. Every field except actionLayout is guaranteed non-null,
 * because bind refuses to build an instance when any other view is missing.
 */
public final class ExpandableItemBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout only when building the instance, so a root of
   * another type throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnGoalDetailActions;

  @NonNull
  public final TextView btnGoalDetailDescViewMore;

  @NonNull
  public final Button btnGoalDetailMarkComplete;

  @NonNull
  public final Button btnGoalDetailTrackProgress;

  @NonNull
  public final RecyclerView goalDetailActivities;

  @NonNull
  public final AppCompatImageView imageViewSummary;

  @NonNull
  public final ConstraintLayout dateAndStatus;

  @NonNull
  public final TextView lblGoalDetailParentGoal;

  @NonNull
  public final TextView lblGoalDetailRelatedLearningGoal;

  @NonNull
  public final TextView lblGoalDetailSubGoal;

  @NonNull
  public final TextView lblGoalProgress;

  @NonNull
  public final LinearLayout linearLayoutInformation;

  @NonNull
  public final LinearLayout fields1;

  /**
   * Null when no descendant of the root carries its id; code that touches it must check first.
   */
  @Nullable
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout lytGoalAssociationParent;

  @NonNull
  public final ExpandableLayout summaryExpandableLayout;

  @NonNull
  public final TextView tagViewGoalDetail;

  @NonNull
  public final AppCompatTextView textViewSummary;

  @NonNull
  public final TextView txtGoalDetailDesc;

  @NonNull
  public final TextView txtGoalDetailDueOn;

  @NonNull
  public final TextView txtGoalDetailParentGoal;

  @NonNull
  public final TextView txtGoalDetailSubGoal;

  @NonNull
  public final TextView txtGoalDetailTitle;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ExpandableItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnGoalDetailActions,
      @NonNull TextView btnGoalDetailDescViewMore, @NonNull Button btnGoalDetailMarkComplete, @NonNull Button btnGoalDetailTrackProgress,
      @NonNull RecyclerView goalDetailActivities, @NonNull AppCompatImageView imageViewSummary,
      @NonNull ConstraintLayout dateAndStatus, @NonNull TextView lblGoalDetailParentGoal, @NonNull TextView lblGoalDetailRelatedLearningGoal,
      @NonNull TextView lblGoalDetailSubGoal, @NonNull TextView lblGoalProgress, @NonNull LinearLayout linearLayoutInformation,
      @NonNull LinearLayout fields1, @Nullable LinearLayout actionLayout, @NonNull LinearLayout lytGoalAssociationParent,
      @NonNull ExpandableLayout summaryExpandableLayout, @NonNull TextView tagViewGoalDetail,
      @NonNull AppCompatTextView textViewSummary, @NonNull TextView txtGoalDetailDesc,
      @NonNull TextView txtGoalDetailDueOn, @NonNull TextView txtGoalDetailParentGoal, @NonNull TextView txtGoalDetailSubGoal,
      @NonNull TextView txtGoalDetailTitle) {
    // Only assigns fields; no view is configured here.
    this.rootView = rootView;
    this.btnGoalDetailActions = btnGoalDetailActions;
    this.btnGoalDetailDescViewMore = btnGoalDetailDescViewMore;
    this.btnGoalDetailMarkComplete = btnGoalDetailMarkComplete;
    this.btnGoalDetailTrackProgress = btnGoalDetailTrackProgress;
    this.goalDetailActivities = goalDetailActivities;
    this.imageViewSummary = imageViewSummary;
    this.dateAndStatus = dateAndStatus;
    this.lblGoalDetailParentGoal = lblGoalDetailParentGoal;
    this.lblGoalDetailRelatedLearningGoal = lblGoalDetailRelatedLearningGoal;
    this.lblGoalDetailSubGoal = lblGoalDetailSubGoal;
    this.lblGoalProgress = lblGoalProgress;
    this.linearLayoutInformation = linearLayoutInformation;
    this.fields1 = fields1;
    this.actionLayout = actionLayout;
    this.lytGoalAssociationParent = lytGoalAssociationParent;
    this.summaryExpandableLayout = summaryExpandableLayout;
    this.tagViewGoalDetail = tagViewGoalDetail;
    this.textViewSummary = textViewSummary;
    this.txtGoalDetailDesc = txtGoalDetailDesc;
    this.txtGoalDetailDueOn = txtGoalDetailDueOn;
    this.txtGoalDetailParentGoal = txtGoalDetailParentGoal;
    this.txtGoalDetailSubGoal = txtGoalDetailSubGoal;
    this.txtGoalDetailTitle = txtGoalDetailTitle;
  }

  /**
   * Returns the LinearLayout passed to bind, the same object inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout params be applied while
    // the view stays detached; it is added afterwards only on request.
    View root = inflater.inflate(2131624262, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing required view throws with the root already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup the break leaves the missing view's id
    // here for the code after the block to report.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception; the
    // only normal exit is the return at its end.
    missingId: {
      id = 2131427863;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing has the id; the cast fails only when a view with the id has another type.
      ImageButton btnGoalDetailActions = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoalDetailActions == null) {
        break missingId;
      }

      id = 2131427864;
      TextView btnGoalDetailDescViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGoalDetailDescViewMore == null) {
        break missingId;
      }

      id = 2131427865;
      Button btnGoalDetailMarkComplete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoalDetailMarkComplete == null) {
        break missingId;
      }

      // Example: if the three lookups above succeed and this one returns null, id keeps this
      // value, the break runs, and the exception names this view even if later views are missing
      // too.
      id = 2131427868;
      Button btnGoalDetailTrackProgress = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGoalDetailTrackProgress == null) {
        break missingId;
      }

      id = 2131428914;
      RecyclerView goalDetailActivities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goalDetailActivities == null) {
        break missingId;
      }

      id = 2131429093;
      AppCompatImageView imageViewSummary = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSummary == null) {
        break missingId;
      }

      id = 2131429386;
      ConstraintLayout dateAndStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateAndStatus == null) {
        break missingId;
      }

      id = 2131429395;
      TextView lblGoalDetailParentGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblGoalDetailParentGoal == null) {
        break missingId;
      }

      id = 2131429396;
      TextView lblGoalDetailRelatedLearningGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblGoalDetailRelatedLearningGoal == null) {
        break missingId;
      }

      id = 2131429397;
      TextView lblGoalDetailSubGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblGoalDetailSubGoal == null) {
        break missingId;
      }

      id = 2131429399;
      TextView lblGoalProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblGoalProgress == null) {
        break missingId;
      }

      id = 2131429475;
      LinearLayout linearLayoutInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInformation == null) {
        break missingId;
      }

      id = 2131429625;
      LinearLayout fields1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fields1 == null) {
        break missingId;
      }

      // The actionLayout is optional, so it is not checked.
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429626);

      // id is not assigned for actionLayout, so between the fields1 check and this line it still
      // holds fields1's id.
      id = 2131429780;
      LinearLayout lytGoalAssociationParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytGoalAssociationParent == null) {
        break missingId;
      }

      id = 2131430870;
      ExpandableLayout summaryExpandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryExpandableLayout == null) {
        break missingId;
      }

      id = 2131430905;
      TextView tagViewGoalDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagViewGoalDetail == null) {
        break missingId;
      }

      id = 2131431304;
      AppCompatTextView textViewSummary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSummary == null) {
        break missingId;
      }

      id = 2131432030;
      TextView txtGoalDetailDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDetailDesc == null) {
        break missingId;
      }

      id = 2131432031;
      TextView txtGoalDetailDueOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDetailDueOn == null) {
        break missingId;
      }

      id = 2131432032;
      TextView txtGoalDetailParentGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDetailParentGoal == null) {
        break missingId;
      }

      id = 2131432033;
      TextView txtGoalDetailSubGoal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDetailSubGoal == null) {
        break missingId;
      }

      id = 2131432034;
      TextView txtGoalDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDetailTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. actionLayout is passed on even when it is
      // null.
      return new ExpandableItemBinding((LinearLayout) rootView, btnGoalDetailActions, btnGoalDetailDescViewMore,
          btnGoalDetailMarkComplete, btnGoalDetailTrackProgress, goalDetailActivities, imageViewSummary, dateAndStatus, lblGoalDetailParentGoal, lblGoalDetailRelatedLearningGoal,
          lblGoalDetailSubGoal, lblGoalProgress, linearLayoutInformation, fields1, actionLayout, lytGoalAssociationParent, summaryExpandableLayout, tagViewGoalDetail,
          textViewSummary, txtGoalDetailDesc, txtGoalDetailDueOn, txtGoalDetailParentGoal, txtGoalDetailSubGoal, txtGoalDetailTitle);
    }
    // Converts the numeric id into its resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this exception, so it also reaches callers of inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
