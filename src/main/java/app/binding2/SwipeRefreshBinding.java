/*
 * Holds a swipe-to-refresh list screen: a SwipeRefreshLayout with a RecyclerView, plus an icon, a
 * message and a Group that gathers views. inflate builds the tree without attaching it, adds it to
 * parent on request, and passes it to bind. bind looks up the five children in a fixed order and
 * throws at the first one absent, so a returned binding always has all of them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class SwipeRefreshBinding implements ViewBinding {

  /**
   * A ConstraintLayout Group; its visibility applies to every view it references.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView message;

  @NonNull
  private final ConstraintLayout rootView;

  private SwipeRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull Group emptyGroup,
      @NonNull ImageView icon, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView message) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.icon = icon;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(2131624198, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported
    int id;
    // A break here jumps to the throw below with id set to the view just sought. For example, a
    // missing swipe_refresh means icon and list were found, and the message names swipe_refresh.
    missingId: {
      id = R.id.empty_group;
      Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.empty_group);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // Found by id under the root like the others, not through the list view.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after every child was found.
      return new SwipeRefreshBinding((ConstraintLayout) rootView, emptyGroup, icon, list,
          swipeRefresh, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
