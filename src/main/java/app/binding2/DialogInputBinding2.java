/*
 * Wraps a dialog layout with a title, a message, one text input and two buttons, all found by id
 * in a single pass. inflate builds the view tree and always hands it to bind. bind looks up each
 * required child and either returns a binding holding all of them or throws, naming the first id
 * it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogInputBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button positiveButton;

  public final Button negativeButton;

  public final EditText inputField;

  public final TextView titleView;

  public final TextView messageView;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogInputBinding2(ConstraintLayout rootView, Button positiveButton,
      Button negativeButton, EditText inputField, TextView titleView,
      TextView messageView) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.inputField = inputField;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogInputBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInputBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so bind receives the layout's
    // own root rather than parent. parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(2131624035, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInputBinding2 bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Lookups therefore stop at the first missing view, in the order listed.
    missingId: {
      id = 2131427816;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = 2131427817;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = 2131428608;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131431917;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131431918;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogInputBinding2((ConstraintLayout) rootView, positiveButton, negativeButton,
          inputField, titleView, messageView);
    }
    // This local variable may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
