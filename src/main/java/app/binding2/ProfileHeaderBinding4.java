/*
 * Holds direct references to a profile header's root and five child views, built only through
 * bind, which looks each child up by id under the given root. A missing child stops the lookups at
 * that point and raises an error naming the id, so a binding object always has every view present.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.spc.R;
import com.garrinix.util.CircleImageView;

public final class ProfileHeaderBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final View titleView;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final View statusView;

  @NonNull
  public final View actionView;

  private ProfileHeaderBinding4(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull View titleView, @NonNull View subtitleView,
      @NonNull View statusView, @NonNull View actionView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding4 bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so when a break leaves this block, id names
    // the first missing view. The checks run in field order, starting with the avatar.
    missingId: {
      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      View subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.action_view;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails with
      // ClassCastException here even when all the children exist.
      return new ProfileHeaderBinding4((ConstraintLayout) rootView, avatarImage, titleView,
          subtitleView, statusView, actionView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
