/*
 * Finds and holds a progress bar and a message text inside a LinearLayout root, using raw numeric
 * resource ids for the layout and both views. inflate builds the layout unattached, adds it to the
 * parent if asked, and hands it to bind. bind returns the binding only when both views are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class FragmentCompressionBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final TextView messageView;

  private FragmentCompressionBinding(LinearLayout rootView, ProgressBar progressBar,
      TextView messageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCompressionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624147, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCompressionBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so it still holds the failing id when the block is exited,
      // and the exception names that view.
      id = 2131430259;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131431327;
      TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new FragmentCompressionBinding((LinearLayout) rootView, progressBar, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
