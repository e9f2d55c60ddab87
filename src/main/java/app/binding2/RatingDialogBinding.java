/*
 * View binding for a layout rooted in a LinearLayout. inflate builds the tree, and bind finds six
 * required children by id, including a SabaRatingImpression view, and passes them to the private
 * constructor. The first id with no matching view stops the search, and bind throws a
 * NullPointerException naming that resource. As a result, a built binding has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.util.SabaRatingImpression;

public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SabaRatingImpression ratingView;

  /**
   * Private; stores each view unchanged. The only way to obtain an instance is bind or inflate.
   */
  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull LinearLayout footerLayout, @NonNull TextView titleView,
      @NonNull SabaRatingImpression ratingView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached while the parent supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131624284, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the return. id then still holds the
    // failed id for the error message.
    missingId: {
      id = 2131427669;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131427788;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427789;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131428264;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131429007;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131429230;
      // The view type comes from the variable, so a view of another class with this id fails with
      // ClassCastException, not with the missing-view error.
      SabaRatingImpression ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all six lookups succeed.
      return new RatingDialogBinding((LinearLayout) rootView, contentLayout, firstButton,
          secondButton, footerLayout, titleView, ratingView);
    }
    // getResourceName builds the readable name for the message. An id that is not a resource would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
