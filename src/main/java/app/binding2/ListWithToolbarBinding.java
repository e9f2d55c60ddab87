/*
 * Holds a layout with a toolbar section and a RecyclerView. bind finds the toolbar view by id and
 * wraps it in a ShimmerFrameBinding of its own, then finds the list, and throws naming the first
 * absent id. inflate builds the tree without attaching it, adds it to parent only on request, and
 * then delegates to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ListWithToolbarBinding implements ViewBinding {

  @NonNull
  public final ShimmerFrameBinding toolbarLayout;

  @NonNull
  public final RecyclerView list;
  @NonNull
  private final ConstraintLayout rootView;

  private ListWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameBinding toolbarLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(2131624168, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    View toolbarLayout;
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      // Looked up as a plain View because it gets its own binding class next, not a direct cast.
      toolbarLayout = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before the list is looked up, so anything ShimmerFrameBinding.bind
      // throws surfaces before the list is checked.
      ShimmerFrameBinding binding___toolbarLayout = ShimmerFrameBinding.bind(toolbarLayout);
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      return new ListWithToolbarBinding((ConstraintLayout) rootView, binding___toolbarLayout, list);
    }
    // id holds the last id tried, so the message names the view that stopped the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
