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
 * Holds the views of a detail card. All eight child views are required, and the root card is bound
 * as well.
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

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView rightSubtitle;

  private DetailCardBinding2(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView arrow,
      @NonNull AppCompatTextView status, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView topLeftIcon,
      @NonNull AppCompatTextView topRightTitle, @NonNull MaterialCardView cardView,
      @NonNull View view, @NonNull AppCompatTextView rightSubtitle) {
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
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then attached only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(2131624401, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding2 bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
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

      // The card is the root itself, so there is no lookup. The cast throws ClassCastException if
      // the root is not a MaterialCardView.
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

      // cardView is passed twice, so getRoot() and the public cardView field are the same object.
      return new DetailCardBinding2(cardView, arrow, status, subtitle, title, topLeftIcon,
          topRightTitle, cardView, view, rightSubtitle);
    }
    // id still holds the id of the first view that was not found, and its name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
