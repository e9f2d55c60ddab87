/*
 * View binding for a layout whose root is itself the radio button, so getRoot and button return
 * the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;
public final class RadioButtonBinding implements ViewBinding {

  @NonNull
  private final MaterialRadioButton rootView;

  @NonNull
  public final MaterialRadioButton button;

  private RadioButtonBinding(@NonNull MaterialRadioButton rootView,
      @NonNull MaterialRadioButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override @NonNull
  public MaterialRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the layout root is what gets bound. It is added
    // to parent only when attachToParent asks for it.
    View root = inflater.inflate(2131624407, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a MaterialRadioButton.
    MaterialRadioButton button = (MaterialRadioButton) rootView;
    return new RadioButtonBinding((MaterialRadioButton) rootView, button);
  }
}
