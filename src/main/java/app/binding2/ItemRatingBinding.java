/*
 * Resolves the rating item's views from an already-inflated LinearLayout and keeps them as final
 * fields. bind looks up each required child id in a fixed order and treats the root itself as the
 * rating row. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. getRoot and ratingRow return the same LinearLayout, because bind
 * passes the root for both.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.R;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final LinearLayout ratingRow;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final ToggleButton favoriteToggle;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView reviewDateText;

  @NonNull
  public final RatingBar ratingBar;

  private ItemRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView ratingLabel,
      @NonNull LinearLayout ratingContainer, @NonNull LinearLayout ratingRow,
      @NonNull ImageButton helpButton, @NonNull ToggleButton favoriteToggle,
      @NonNull TextView commentLabel, @NonNull ImageView ratingIcon,
      @NonNull TextView reviewCountText, @NonNull TextView reviewDateText,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingLabel = ratingLabel;
    this.ratingContainer = ratingContainer;
    this.ratingRow = ratingRow;
    this.helpButton = helpButton;
    this.favoriteToggle = favoriteToggle;
    this.commentLabel = commentLabel;
    this.ratingIcon = ratingIcon;
    this.reviewCountText = reviewCountText;
    this.reviewDateText = reviewDateText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Because it is reassigned right before each search, a
    // break leaves the missing view's id in it for the error message.
    int id;
    // Every lookup breaks out of this labeled block on null; only reaching the return statement at
    // its end avoids the exception that follows the block.
    missingId: {
      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root that is not a LinearLayout
      // throws ClassCastException, but only after ratingLabel and ratingContainer were found.
      LinearLayout ratingRow = (LinearLayout) rootView;

      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.favoriteToggle;
      ToggleButton favoriteToggle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToggle == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }

      id = R.id.reviewDateText;
      TextView reviewDateText = ViewBindings.findChildViewById(rootView, id);
      if (reviewDateText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new ItemRatingBinding((LinearLayout) rootView, ratingLabel, ratingContainer, ratingRow,
          helpButton, favoriteToggle, commentLabel, ratingIcon, reviewCountText, reviewDateText,
          ratingBar);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing helpButton is
    // reported as package:id/helpButton in the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
