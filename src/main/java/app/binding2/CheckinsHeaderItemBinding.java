/*
 * Holds the views of a check-in group header, a FrameLayout root and the label text inside it,
 * found by id once at inflation.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.garrinix.spc.R;

/**
 * View binding of a check-in list's group header (checkins_header_item): the group's label.
 */
public final class CheckinsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  private CheckinsHeaderItemBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is added below only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.checkins_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new CheckinsHeaderItemBinding((FrameLayout) root, root.findViewById(R.id.label));
  }
}
