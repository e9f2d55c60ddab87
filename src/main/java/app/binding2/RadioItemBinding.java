/*
 * View binding for a radio-item layout whose root is a LinearLayout holding one RadioButton.
 * inflate creates the layout, and bind looks up the button and fails at once when it is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout mRoot;

  @NonNull
  public final RadioButton radioButton;

  private RadioItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton) {
    this.mRoot = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mRoot;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root itself, which bind casts
    // to LinearLayout. It is added to the parent only when attachToParent is true.
    View root = inflater.inflate(2131624705, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
    // A layout lacking the button fails here with the resource name of the missing id, rather than
    // later with a bare null.
    if (radioButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.radioButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout; any other type throws ClassCastException.
    return new RadioItemBinding((LinearLayout) rootView, radioButton);
  }

}
