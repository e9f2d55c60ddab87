/*
 * View binding for a card layout. inflate creates the view tree, and bind looks up each required
 * child by id, returning a holder whose fields point at those views or throwing when any one is
 * missing. The root card is exposed both through getRoot and through the cardView field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final and built only through bind, so every instance wraps one card view that was either
 * inflated or supplied by the caller.
 */
public final class DetailCardBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView arrow;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topLeftIcon;

  @NonNull
  public final AppCompatTextView topRightTitle;

  /**
   * Same object as the root view, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView rightSubtitle;

  /**
   * These later fields carry no NonNull mark, but bind throws rather than passing null for any of
   * them, so an instance returned by bind holds a view in each.
   */
  public final AppCompatTextView tvSectionName;

  public final AppCompatImageView sectionInstructionsBtn;

  public final AppCompatTextView weight;

  public final AppCompatTextView completionStatus;

  public final AppCompatTextView index;

  public final View verticalLine;

  public final AppCompatTextView noGoalsAddedTxt;

  public final AppCompatTextView notSupportedMsg;

  /**
   * Private, so bind is the only way to create an instance; it stores the views without checking
   * them.
   */
  private DetailCardBinding2(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView arrow,
      @NonNull AppCompatTextView status, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView topLeftIcon,
      @NonNull AppCompatTextView topRightTitle, @NonNull MaterialCardView cardView,
      @NonNull View view, @NonNull AppCompatTextView rightSubtitle, AppCompatTextView tvSectionName, AppCompatImageView sectionInstructionsBtn, AppCompatTextView weight, AppCompatTextView completionStatus, AppCompatTextView index, View verticalLine, AppCompatTextView noGoalsAddedTxt, AppCompatTextView notSupportedMsg) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.status = status;
    this.subtitle = subtitle;
    this.title = title;
    this.topLeftIcon = topLeftIcon;
    this.topRightTitle = topRightTitle;
    this.cardView = cardView;
    this.view = view;
    this.rightSubtitle = rightSubtitle;
    this.tvSectionName = tvSectionName;
    this.sectionInstructionsBtn = sectionInstructionsBtn;
    this.weight = weight;
    this.completionStatus = completionStatus;
    this.index = index;
    this.verticalLine = verticalLine;
    this.noGoalsAddedTxt = noGoalsAddedTxt;
    this.notSupportedMsg = notSupportedMsg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card that bind received, which is the same object as cardView.
    return rootView;
  }

  @NonNull
  public static DetailCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view by
    // hand when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131624401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout missing any listed id throws right after inflation.
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups search the root's descendants in this fixed order. The first null decides which id
      // the error names, even if later ones are missing too.
      id = R.id.arrow;
      AppCompatTextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLeftIcon;
      AppCompatImageView topLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (topLeftIcon == null) {
        break missingId;
      }

      id = R.id.topRightTitle;
      AppCompatTextView topRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (topRightTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a MaterialCardView throws
      // ClassCastException here, after the six lookups above have already passed.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.rightSubtitle;
      AppCompatTextView rightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rightSubtitle == null) {
        break missingId;
      }
      // The remaining eight views follow the same rule: each one is required, and a missing one
      // ends the lookups.
      id = R.id.tv_section_name;
      AppCompatTextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }
      id = R.id.section_instructions_btn;
      AppCompatImageView sectionInstructionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sectionInstructionsBtn == null) {
        break missingId;
      }
      id = R.id.weight;
      AppCompatTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }
      id = R.id.completion_status;
      AppCompatTextView completionStatus = ViewBindings.findChildViewById(rootView, id);
      if (completionStatus == null) {
        break missingId;
      }
      id = R.id.index;
      AppCompatTextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }
      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }
      id = R.id.no_goals_added_txt;
      AppCompatTextView noGoalsAddedTxt = ViewBindings.findChildViewById(rootView, id);
      if (noGoalsAddedTxt == null) {
        break missingId;
      }
      id = R.id.not_supported_msg;
      AppCompatTextView notSupportedMsg = ViewBindings.findChildViewById(rootView, id);
      if (notSupportedMsg == null) {
        break missingId;
      }









      // Reached only when all sixteen lookups found a view. The card is passed twice, as the root
      // and as cardView.
      return new DetailCardBinding2(cardView, arrow, status, subtitle, title, topLeftIcon,
          topRightTitle, cardView, view, rightSubtitle, tvSectionName, sectionInstructionsBtn, weight, completionStatus, index, verticalLine, noGoalsAddedTxt, notSupportedMsg);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
