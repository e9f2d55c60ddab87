/*
 * Wraps an inflated row whose root is a LinearLayout holding a CircleImageView and a TextView, and
 * exposes those views as final fields. inflate builds the row and passes it to bind. bind looks up
 * each child by id and stops at the first missing one, throwing with that view's resource name.
 * The root view also serves as contentLayout, so those two fields hold the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.util.CircleImageView;

public final class AvatarTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private AvatarTextItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull CircleImageView avatarImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflated row, not the parent, is what reaches
    // bind. When attachToParent is true the row is added by hand, so parent must then be non-null.
    View root = inflater.inflate(2131624647, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextItemBinding bind(@NonNull View rootView) {
    // id of the first required child view that is missing
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child that
    // was not found. If the root is not a LinearLayout, the cast throws ClassCastException before
    // any lookup runs.
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131430185;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131430189;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AvatarTextItemBinding((LinearLayout) rootView, contentLayout, avatarImage,
          nameText);
    }
    // For example, with the avatar absent, id still holds the avatar's id, and the message carries
    // its resource name as resolved from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
