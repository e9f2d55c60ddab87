/*
 * Typed view binding for a title-only item whose root is a ConstraintLayout. inflate creates the
 * layout and passes it to bind. bind uses the root itself as the container and looks up only the
 * title text, throwing if it is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class TitleOnlyItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout containertitlelayout;

  @NonNull
  public final TextView titles;

  @NonNull
  private final ConstraintLayout rootView;

  private TitleOnlyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containertitlelayout, @NonNull TextView titles) {
    this.rootView = rootView;
    this.containertitlelayout = containertitlelayout;
    this.titles = titles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnlyItemBinding bind(@NonNull View rootView) {
    // No lookup here: the root is cast directly, so containertitlelayout and getRoot return the
    // same object, and a root of another type throws ClassCastException.
    ConstraintLayout containertitlelayout = (ConstraintLayout) rootView;

    int id = R.id.titles;
    TextView titles = ViewBindings.findChildViewById(rootView, id);
    // With one required view, a plain check replaces the labelled block; the message names the
    // missing id via getResourceName.
    if (titles == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as the binding root and once as the container field.
    return new TitleOnlyItemBinding(containertitlelayout, containertitlelayout, titles);
  }

  @NonNull
  public static TitleOnlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.title_only_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
