/*
 * Typed view binding for a radio option item whose root is a material card. inflate creates the
 * layout and hands the root to bind. bind finds the frame container and the radio button under
 * that root and throws if either is absent, so a returned binding always holds both views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RadioOptionItemBinding implements ViewBinding {

  @NonNull
  public final FrameLayout containerlayout;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  private final MaterialCardView rootView;

  private RadioOptionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout containerlayout, @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.containerlayout = containerlayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each lookup sets id first, so breaking out leaves id naming the first view
    // that was missing.
    missingId: {
      id = R.id.containerlayout;
      FrameLayout containerlayout = ViewBindings.findChildViewById(rootView, id);
      if (containerlayout == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a layout with a different root type throws
      // ClassCastException here.
      return new RadioOptionItemBinding((MaterialCardView) rootView, containerlayout, radioButton);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RadioOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent so layout parameters are built, but not attached, then added by
    // hand; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.radio_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
