/*
 * Gives typed access to the views of a progress row layout whose root is a LinearLayout. inflate
 * creates the row unattached and passes it to bind. bind fetches each required child by numeric id
 * in a fixed order, and it either builds the holder or throws NullPointerException naming the
 * first id it could not find. One field, progressContainer, is the root itself rather than a
 * child.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ProgressRowBinding implements ViewBinding {
  /**
   * This is the same object as progressContainer; both are taken from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the root view rather than to a child found by id.
   */
  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView badgeImage;

  private ProgressRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull ImageView iconImage,
      @NonNull TextView countText, @NonNull TextView percentText, @NonNull View separatorView,
      @NonNull TextView statusText, @NonNull View bottomDivider, @NonNull TextView detailText,
      @NonNull TextView footnoteText, @NonNull LinearLayout actionLayout,
      @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.valueText = valueText;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.countText = countText;
    this.percentText = percentText;
    this.separatorView = separatorView;
    this.statusText = statusText;
    this.bottomDivider = bottomDivider;
    this.detailText = detailText;
    this.footnoteText = footnoteText;
    this.actionLayout = actionLayout;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the returned view is the row root and not the parent. If
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(2131624103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRowBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the id is stored in id, so when a check breaks out of the block, the code
    // below reports that id. For example, if the progress bar is absent, the title check passes,
    // id then holds 2131430060, and the break skips every later lookup.
    missingId: {
      id = 2131430059;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430060;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is the root cast to LinearLayout, not a child lookup, so it needs no id
      // check and can never be reported missing. A root of another type throws ClassCastException
      // here.
      LinearLayout progressContainer = (LinearLayout) rootView;

      id = 2131430062;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131430063;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131430064;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131430065;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131430066;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = 2131430067;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131430068;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131430069;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131430070;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131430071;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = 2131430442;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131430898;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, which gives the same object as
      // progressContainer.
      return new ProgressRowBinding((LinearLayout) rootView, titleText, progressBar,
          progressContainer, valueText, labelText, iconImage, countText, percentText, separatorView,
          statusText, bottomDivider, detailText, footnoteText, actionLayout, badgeImage);
    }
    // This is reached only through a break. getResourceName turns the stored id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
