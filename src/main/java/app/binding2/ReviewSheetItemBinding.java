/*
 * View binding that turns a row layout into references to its LinearLayout root and two TextViews.
 * inflate creates the row and passes it to bind, which looks up title_view, then count_view, and
 * returns a holder or throws naming the id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for one row of a review bottom sheet: the item's name and its count.
 */
public final class ReviewSheetItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView countView;

  private ReviewSheetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView countView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.countView = countView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that the row itself is returned; with attachToParent true it
    // is added by hand, and parent must then be non-null. This class offers no one-argument
    // inflate.
    View root = inflater.inflate(R.layout.review_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only if title_view was found; id now names count_view, so a miss here is reported
      // under that id.
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      return new ReviewSheetItemBinding((LinearLayout) rootView, titleView, countView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
