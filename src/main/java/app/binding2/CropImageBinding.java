/*
 * Binds a crop screen layout whose root is a ConstraintLayout, finding a CropImageView and an
 * image button by id. inflate inflates detached, attaches the root with addView if asked and then
 * calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

public final class CropImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatImageButton cropButton;

  private CropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull AppCompatImageButton cropButton) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.cropButton = cropButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624164, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view; the crop view is
    // checked before the button.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = (CropImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.cropButton;
      AppCompatImageButton cropButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new CropImageBinding((ConstraintLayout) rootView, cropImageView, cropButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
