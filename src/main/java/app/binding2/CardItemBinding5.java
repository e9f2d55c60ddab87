/*
 * View binding for the card item layout. inflate builds the view tree from R.layout.card_item and
 * hands it to bind, which looks up each child by id, casts it to its expected type and passes them
 * all to the private constructor. Twenty-four children are required; headerLayout and
 * summaryLayout may be absent and then stay null. The root must be a MaterialCardView, and getRoot
 * returns it. Instances are made only through bind, so each required field holds a view that a
 * lookup actually found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding5 implements androidx.viewbinding.ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a
   * MaterialCardView rather than a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Nullable because bind tolerates its absence, so unlike most neighbouring fields it needs a
   * null check before use.
   */
  @Nullable
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Like headerLayout, this is null when the inflated layout has no view with this id.
   */
  @Nullable
  public final LinearLayout summaryLayout;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView extraText;

  /**
   * Only bind calls this. Parameters follow bind's lookup order rather than the field order, and
   * because many neighbours are AppCompatTextView, a swap would compile silently.
   */
  private CardItemBinding5(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton submitButton, @NonNull LinearLayout footerLayout,
      @Nullable LinearLayout headerLayout, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout detailsLayout, @NonNull View separator,
      @Nullable LinearLayout summaryLayout, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView codeText, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView phoneText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView ratingText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView tagText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView extraText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.codeText = codeText;
    this.cancelButton = cancelButton;
    this.countText = countText;
    this.dateText = dateText;
    this.deleteButton = deleteButton;
    this.emailText = emailText;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.locationText = locationText;
    this.nameText = nameText;
    this.noteText = noteText;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.separator = separator;
    this.detailsLayout = detailsLayout;
    this.summaryLayout = summaryLayout;
    this.statusText = statusText;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.extraText = extraText;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower MaterialCardView type, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still gives the root layout params from parent. It
    // also makes inflate return the new root itself, which bind needs; passing true would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    // If attachToParent is true but parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Always delegates to bind, so an inflated layout that lacks a required view fails here
    // exactly as a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static CardItemBinding5 bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id recorded for the error message;
    // headerLayout and summaryLayout are optional.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so the exception names only
    // that id even when later views are missing too.
    missingId: {
      id = R.id.cancelButton;
      // findChildViewById searches below rootView, not rootView itself. A view with this id but
      // another class throws ClassCastException here instead of the missing-view exception.
      MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      MaterialButton submitButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // There is no id assignment and no break, so a null result simply flows into the
      // constructor.
      LinearLayout headerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.headerLayout);

      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View, so a view of any class with this id is accepted.
      View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      LinearLayout summaryLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.summaryLayout);

      id = R.id.addressText;
      AppCompatTextView addressText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.codeText;
      AppCompatTextView codeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noteText;
      AppCompatTextView noteText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      AppCompatTextView phoneText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView ratingText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tagText;
      AppCompatTextView tagText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all twenty-four required
      // views were found.
      id = R.id.extraText;
      AppCompatTextView extraText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The cast needs the root to be a MaterialCardView; any other root throws ClassCastException
      // even after every lookup succeeded.
      return new CardItemBinding5((MaterialCardView) rootView, cancelButton, deleteButton,
          submitButton, footerLayout, headerLayout, iconView, detailsLayout, separator,
          summaryLayout, addressText, codeText, countText, dateText, emailText, locationText,
          nameText, noteText, phoneText, priceText, ratingText, statusText, subtitleText, tagText,
          timeText, titleText, extraText);
    }
    // Reached only through a break, when id still holds the required id whose lookup failed.
    // getResourceName turns that int into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch that type also
    // catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
