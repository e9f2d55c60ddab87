/*
 * View binding for a ConstraintLayout screen with dividers, groups, guidelines, images, labels,
 * chips and a text input. inflate builds the layout from a numeric resource id and passes the root
 * to bind. bind looks up each child by id and stops at the first one that is absent. Only when
 * every lookup succeeds does it call the private constructor, which copies the views into public
 * final fields. A missing view ends in a NullPointerException that names that view's resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CompetencyApproverBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and bind casts the view it receives to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline takes part in ConstraintLayout positioning and draws nothing.
   */
  @NonNull
  public final Guideline badgeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final Chip thirdChip;

  @NonNull
  public final MaterialDivider lowerDivider;

  @NonNull
  public final MaterialDivider topDivider;

  @NonNull
  public final View spacerView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final MaterialDivider firstSectionDivider;

  @NonNull
  public final Group firstSectionGroup;

  @NonNull
  public final MaterialDivider secondSectionDivider;

  @NonNull
  public final Group secondSectionGroup;

  @NonNull
  public final View secondSpacerView;

  @NonNull
  public final View footerSpacerView;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final AppCompatTextView thirdLabel;

  private CompetencyApproverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider topDivider, @NonNull Group detailsGroup,
      @NonNull Guideline badgeImage, @NonNull Guideline endGuideline,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull MaterialDivider firstSectionDivider, @NonNull Group firstSectionGroup,
      @NonNull MaterialDivider secondSectionDivider, @NonNull Group secondSectionGroup,
      @NonNull View spacerView, @NonNull View secondSpacerView,
      @NonNull MaterialDivider lowerDivider, @NonNull Group footerGroup,
      @NonNull View footerSpacerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputLayout commentInputLayout, @NonNull TextInputEditText commentInput,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull Chip firstChip, @NonNull Chip secondChip, @NonNull AppCompatTextView thirdLabel,
      @NonNull Chip thirdChip) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.detailsGroup = detailsGroup;
    this.badgeImage = badgeImage;
    this.endGuideline = endGuideline;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstSectionDivider = firstSectionDivider;
    this.firstSectionGroup = firstSectionGroup;
    this.secondSectionDivider = secondSectionDivider;
    this.secondSectionGroup = secondSectionGroup;
    this.spacerView = spacerView;
    this.secondSpacerView = secondSpacerView;
    this.lowerDivider = lowerDivider;
    this.footerGroup = footerGroup;
    this.footerSpacerView = footerSpacerView;
    this.contentLayout = contentLayout;
    this.commentInputLayout = commentInputLayout;
    this.commentInput = commentInput;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdLabel = thirdLabel;
    this.thirdChip = thirdChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given.
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws.
   */
  @NonNull
  public static CompetencyApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater returns the new root rather than the
    // parent and bind receives the layout itself.
    View root = inflater.inflate(2131624157, parent, false);
    if (attachToParent) {
      // The child is added by hand only after inflation, giving the same result as attaching
      // during inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetencyApproverBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the return and falls
    // through to the throw below with id still holding the id that failed.
    missingId: {
      // id is set before every lookup, so after a break it names the view that was not found. For
      // example, if the top divider is found but 2131427875 is not, the exception reports
      // 2131427875.
      id = 2131427874;
      // findChildViewById searches the views below rootView; the root itself is not matched.
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131427875;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = 2131428951;
      Guideline badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131428952;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131429174;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131429175;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131429184;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131429290;
      MaterialDivider firstSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionDivider == null) {
        break missingId;
      }

      id = 2131429291;
      Group firstSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionGroup == null) {
        break missingId;
      }

      id = 2131429293;
      MaterialDivider secondSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionDivider == null) {
        break missingId;
      }

      id = 2131429294;
      Group secondSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionGroup == null) {
        break missingId;
      }

      id = 2131429295;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = 2131429297;
      View secondSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (secondSpacerView == null) {
        break missingId;
      }

      id = 2131430096;
      MaterialDivider lowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (lowerDivider == null) {
        break missingId;
      }

      id = 2131430097;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = 2131430098;
      View footerSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacerView == null) {
        break missingId;
      }

      id = 2131430547;
      // A second ConstraintLayout nested inside the root, held apart from rootView.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131431735;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = 2131431736;
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = 2131432007;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131432008;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131432009;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = 2131432010;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = 2131432013;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131432014;
      Chip thirdChip = ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the root is another
      // type.
      return new CompetencyApproverBinding((ConstraintLayout) rootView, topDivider, detailsGroup,
          badgeImage, endGuideline, firstImage, secondImage, thirdImage, firstSectionDivider,
          firstSectionGroup, secondSectionDivider, secondSectionGroup, spacerView, secondSpacerView,
          lowerDivider, footerGroup, footerSpacerView, contentLayout, commentInputLayout,
          commentInput, firstLabel, secondLabel, firstChip, secondChip, thirdLabel, thirdChip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on the missing-view path; when every view is present, the block returns before
    // reaching this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
