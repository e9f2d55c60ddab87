/*
 * Finds and holds the views of one learner row by id. inflate builds the row layout and passes its
 * root to bind. bind looks up six children and returns them in a holder whose fields never change,
 * or throws with the name of the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.util.CircleImageView;

public final class LearnerRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageAvatar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView circleAvatar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView badgeText;

  private LearnerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAvatar, @NonNull AppCompatTextView titleText,
      @NonNull View divider, @NonNull CircleImageView circleAvatar,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView badgeText) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.titleText = titleText;
    this.divider = divider;
    this.circleAvatar = circleAvatar;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is the view that inflate created or bind received.
    return rootView;
  }

  @NonNull
  public static LearnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is added below only when asked, and then parent must not be null.
    View root = inflater.inflate(2131624399, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnerRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_avatar;
      // findChildViewById searches the children of rootView for the id, and a null result means
      // the layout has no such view.
      AppCompatImageView imageAvatar = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.circle_avatar;
      CircleImageView circleAvatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleAvatar == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a view whose root is a ConstraintLayout.
      return new LearnerRowBinding((ConstraintLayout) rootView, imageAvatar, titleText, divider,
          circleAvatar, subtitleText, badgeText);
    }
    // getResourceName turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, every binding it returns has all six views set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
