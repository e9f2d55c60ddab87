/*
 * Looks up the seven views of a barcode-scanning screen by ID and holds them in final fields,
 * either from a freshly inflated layout or from an existing root view. inflate always inflates
 * detached, optionally adds the root to the parent, then hands it to bind. bind checks each
 * required child in turn and either returns the filled binding or throws with the name of the
 * first view it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class BarcodeScannerBinding6 implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view when storing it, so the layout's top view must
   * be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final DecoratedBarcodeView barcodeView;

  public final FrameLayout container;

  public final MaterialButton button;

  public final ConstraintLayout layout;

  public final AppCompatImageView imageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  private BarcodeScannerBinding6(ConstraintLayout rootView,
      DecoratedBarcodeView barcodeView, FrameLayout container,
      MaterialButton button, ConstraintLayout layout,
      AppCompatImageView imageView, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.container = container;
    this.button = button;
    this.layout = layout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BarcodeScannerBinding6 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the inflated root,
    // not the parent, as the value handed to bind; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(2131624247, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BarcodeScannerBinding6 bind(View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, it still
    // holds the ID of the missing view.
    int id;
    // Any break skips the constructor call and falls through to the exception below; a binding is
    // returned only when all seven views are found.
    missingId: {
      id = 2131427609;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = 2131427610;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131427890;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428078;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131429068;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131431061;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431062;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new BarcodeScannerBinding6((ConstraintLayout) rootView, barcodeView, container, button,
          layout, imageView, titleText, subtitleText);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name so the message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
