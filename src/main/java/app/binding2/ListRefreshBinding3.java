/*
 * Holds a list screen's container, recycler, swipe-refresh view and empty-state text under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id and throws if any child is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListRefreshBinding3 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout listLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView emptyText;

  private ListRefreshBinding3(ConstraintLayout rootView, LinearLayout listLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TextView emptyText) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListRefreshBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(2131624282, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListRefreshBinding3 bind(View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing view stops the rest, so the error
      // names only that view.
      id = 2131429679;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131430338;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430879;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131431726;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new ListRefreshBinding3((ConstraintLayout) rootView, listLayout, recyclerView,
          swipeRefresh, emptyText);
    }
    // getResourceName turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
