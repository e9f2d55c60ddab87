/*
 * View binding for the two_text_item layout: inflate() creates the view tree, and bind() looks up
 * the title and subtitle text views below the root to build an instance that holds all three. A
 * missing view makes bind() throw a NullPointerException naming the absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.R;

public final class TwoTextItemBinding implements androidx.viewbinding.ViewBinding {

  // views
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView titleView;
  @NonNull
  public final AppCompatTextView subtitleView;

  private TwoTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;

  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind() receives the item's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.two_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found,
    // for example R.id.subtitleView when only the title exists.
    missingId:
    {
      id = R.id.titleView;
      AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TwoTextItemBinding((ConstraintLayout) rootView, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
