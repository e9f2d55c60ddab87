/*
 * Holds a layout with a left image, a right image and a title, each checked by id. inflate builds
 * the view tree and hands it to bind. bind looks up each child in turn and throws if one is
 * absent, so a returned binding always has all four views. The root ConstraintLayout is stored
 * twice, as rootView and as container.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ImageTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;
  @NonNull
  private final ConstraintLayout rootView;

  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the
    // parent. Attaching then happens only on request, and in that case parent must be non-null.
    View root = inflater.inflate(2131623984, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // Each break skips the return and reaches the throw below while id still names the view just
    // sought. For example, a missing right_image gives a message with that view's resource name.
    missingId: {
      // The root itself serves as container; a root that is not a ConstraintLayout fails this
      // cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.left_image;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.left_image);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.right_image);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The same root is passed both as rootView and as container.
      return new ImageTextBinding((ConstraintLayout) rootView, container, leftImage, rightImage,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
