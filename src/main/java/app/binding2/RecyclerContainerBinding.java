/*
 * Binds a layout whose root is a ConstraintLayout holding an included header view and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind finds the included
 * view by id, wraps it in its own ShimmerBinding2, then finds the RecyclerView. If either id is
 * missing, it throws a NullPointerException naming that resource.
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

public final class RecyclerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included layout; the header's inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ShimmerBinding2 headerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerContainerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerBinding2 headerBinding, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131624192, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131429443;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs before the RecyclerView lookup, so a failure inside
      // ShimmerBinding2.bind propagates from here unchanged and the RecyclerView is never checked.
      ShimmerBinding2 binding_headerBinding = ShimmerBinding2.bind(headerBinding);

      id = 2131430556;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new RecyclerContainerBinding((ConstraintLayout) rootView, binding_headerBinding,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
