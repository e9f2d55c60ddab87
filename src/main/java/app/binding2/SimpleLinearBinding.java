/*
 * Provides a view binding for a layout whose root is a LinearLayout and that has no child views
 * looked up by id; inflate builds the layout and bind wraps its root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinix.R;

import androidx.viewbinding.ViewBinding;
public final class SimpleLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SimpleLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout itself. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_anchored_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLinearBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new SimpleLinearBinding((LinearLayout) rootView);
  }
}
