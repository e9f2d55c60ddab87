/*
 * Wraps a layout whose root is itself a LinearLayout; the same view serves as the root and as
 * sabaCheckboxContainer. inflate builds the view from the layout resource, and bind wraps a view
 * that already exists.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sabaCheckboxContainer;

  private LinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sabaCheckboxContainer) {
    this.rootView = rootView;
    this.sabaCheckboxContainer = sabaCheckboxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; the view is added
    // just below, and only when asked.
    View root = inflater.inflate(2131624100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a view that is not a LinearLayout throws ClassCastException.
    LinearLayout sabaCheckboxContainer = (LinearLayout) rootView;

    return new LinearLayoutBinding(sabaCheckboxContainer, sabaCheckboxContainer);
  }
}
