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
 * instead of searching the tree each time. Every field except footer is guaranteed non-null,
 * because bind refuses to build an instance when any other view is missing.
 */
public final class ExpandableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionClose;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final RecyclerView children;

  @NonNull
  public final AppCompatImageView createdByImage;

  @NonNull
  public final ConstraintLayout dateAndStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView field1;

  @NonNull
  public final TextView field2;

  @NonNull
  public final TextView field3;

  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final LinearLayout fields1;

  /**
   * The only view bind does not require. It can be null, so check it before use.
   */
  @Nullable
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout guide;

  @NonNull
  public final ExpandableLayout itemGuideComments;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatTextView secondaryActionTitle;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView statusInfo;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleValidation;

  /**
   * Private so instances come only from bind or inflate, after every required view has been found.
   */
  private ExpandableItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionClose,
      @NonNull TextView actionTitle, @NonNull Button buttonPositive, @NonNull Button buttonNegative,
      @NonNull RecyclerView children, @NonNull AppCompatImageView createdByImage,
      @NonNull ConstraintLayout dateAndStatus, @NonNull TextView date, @NonNull TextView field1,
      @NonNull TextView field2, @NonNull TextView field3, @NonNull LinearLayout fields,
      @NonNull LinearLayout fields1, @Nullable LinearLayout footer, @NonNull LinearLayout guide,
      @NonNull ExpandableLayout itemGuideComments, @NonNull TextView label,
      @NonNull AppCompatTextView secondaryActionTitle, @NonNull TextView secondaryTitle,
      @NonNull TextView statusInfo, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView titleValidation) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionTitle = actionTitle;
    this.buttonPositive = buttonPositive;
    this.buttonNegative = buttonNegative;
    this.children = children;
    this.createdByImage = createdByImage;
    this.dateAndStatus = dateAndStatus;
    this.date = date;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.fields = fields;
    this.fields1 = fields1;
    this.footer = footer;
    this.guide = guide;
    this.itemGuideComments = itemGuideComments;
    this.label = label;
    this.secondaryActionTitle = secondaryActionTitle;
    this.secondaryTitle = secondaryTitle;
    this.statusInfo = statusInfo;
    this.subTitle = subTitle;
    this.title = title;
    this.titleValidation = titleValidation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. This way the returned root is
    // always the inflated layout itself, never the parent, and bind can cast it to LinearLayout.
    View root = inflater.inflate(2131624262, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID in a fixed order. The first required view that is not found stops
   * the search and the method throws. rootView must be a LinearLayout, or the cast in the final
   * return throws ClassCastException.
   */
  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. After a break out of this block, id therefore still
    // holds the ID of the view that was missing, which the error message reports.
    missingId: {
      id = 2131427863;
      ImageButton actionClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = 2131427864;
      TextView actionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = 2131427865;
      Button buttonPositive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = 2131427868;
      Button buttonNegative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = 2131428914;
      RecyclerView children = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (children == null) {
        break missingId;
      }

      id = 2131429093;
      AppCompatImageView createdByImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createdByImage == null) {
        break missingId;
      }

      id = 2131429386;
      ConstraintLayout dateAndStatus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateAndStatus == null) {
        break missingId;
      }

      id = 2131429395;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131429396;
      TextView field1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = 2131429397;
      TextView field2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = 2131429399;
      TextView field3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = 2131429475;
      LinearLayout fields = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = 2131429625;
      LinearLayout fields1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fields1 == null) {
        break missingId;
      }

      // The footer is optional, so it is not checked.
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131429626);

      id = 2131429780;
      LinearLayout guide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = 2131430870;
      ExpandableLayout itemGuideComments = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemGuideComments == null) {
        break missingId;
      }

      id = 2131430905;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131431304;
      AppCompatTextView secondaryActionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionTitle == null) {
        break missingId;
      }

      id = 2131432030;
      TextView secondaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = 2131432031;
      TextView statusInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }

      id = 2131432032;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131432033;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131432034;
      TextView titleValidation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleValidation == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. footer is passed on even when it is
      // null.
      return new ExpandableItemBinding((LinearLayout) rootView, actionClose, actionTitle,
          buttonPositive, buttonNegative, children, createdByImage, dateAndStatus, date, field1,
          field2, field3, fields, fields1, footer, guide, itemGuideComments, label,
          secondaryActionTitle, secondaryTitle, statusInfo, subTitle, title, titleValidation);
    }
    // Turns the numeric ID into its resource name so the message is readable. getResourceName
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces here as a NullPointerException at bind time, not later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
