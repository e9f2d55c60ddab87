/*
 * View binding for a profile header layout with no bound data. inflate builds the view tree, and
 * bind looks up each required child by id, failing fast with the missing view's resource name. The
 * fields are fixed references set once by the private constructor, and getRoot returns the root
 * layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garrinix.util.CircleImageView;

public final class ProfileHeaderBinding5 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the same object as the root layout, since bind casts rootView itself for this field.
   */
  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final Guideline nameTv;

  @NonNull
  public final Guideline textView28;

  @NonNull
  public final ImageView omhicon;

  @NonNull
  public final CircleImageView pb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvHobbies;

  @NonNull
  public final TextView tvManager;

  /**
   * Arguments map by position, not by name: startGuide goes to nameTv, endGuide to textView28,
   * avatar to omhicon, photo to pb, and the four texts go to tvName, tvPosition, tvHobbies and
   * tvManager in order.
   */
  private ProfileHeaderBinding5(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout button, @NonNull Guideline startGuide, @NonNull Guideline endGuide,
      @NonNull ImageView avatar, @NonNull CircleImageView photo, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView badgeText) {
    this.rootLayout = rootView;
    this.button = button;
    this.nameTv = startGuide;
    this.textView28 = endGuide;
    this.omhicon = avatar;
    this.pb = photo;
    this.tvName = titleText;
    this.tvPosition = subtitleText;
    this.tvHobbies = detailText;
    this.tvManager = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProfileHeaderBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent, then adds the view only when
    // asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131624283, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding5 bind(@NonNull View rootView) {
    // The id of the first child that is not found is reported in the exception.
    int id;
    missingId: {
      // The root itself is used for this view, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout button = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that, after a break, id names the first child not
      // found; the lookups search the root's descendants.
      id = 2131428888;
      Guideline startGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = 2131428889;
      Guideline endGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = 2131429159;
      ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131429160;
      CircleImageView photo = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = 2131431522;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431706;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131431707;
      TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131431708;
      TextView badgeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ProfileHeaderBinding5((ConstraintLayout) rootView, button, startGuide, endGuide,
          avatar, photo, titleText, subtitleText, detailText, badgeText);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
