/*
 * View binding, with no data-binding variables, for a layout rooted in a RelativeLayout. inflate
 * creates the view tree and hands it to bind, which looks up each required child by ID and builds
 * the holder, or throws if one is absent. getRoot returns the same RelativeLayout that mainLayout
 * references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.R;
import com.garrinix.flinger.FlingerLayout;
import com.garrinix.flinger.TouchImageView;

public final class ImageViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final FlingerLayout flingerLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TouchImageView pictureView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webContent;

  private ImageViewerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonBar,
      @NonNull FlingerLayout flingerLayout, @NonNull RelativeLayout mainLayout,
      @NonNull TouchImageView pictureView, @NonNull ProgressBar progressbar,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.flingerLayout = flingerLayout;
    this.mainLayout = mainLayout;
    this.pictureView = pictureView;
    this.progressbar = progressbar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
    // inflated layout root rather than the parent. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.image_viewer_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched. The error therefore names the first missing view in the order bottom, fling,
    // picture, progressbar, web.
    missingId: {
      id = R.id.bottom;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.fling;
      FlingerLayout flingerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flingerLayout == null) {
        break missingId;
      }

      // The root itself serves as mainLayout. A root that isn't a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.picture;
      TouchImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new ImageViewerBinding((RelativeLayout) rootView, buttonBar, flingerLayout, mainLayout,
          pictureView, progressbar, webContent);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
