/*
 * Binds a LinearLayout root that holds an icon, a RecyclerView and a title, and follows an
 * inflate-then-bind path. bind resolves the three children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding5 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView titleView;

  private RecyclerListBinding5(@NonNull LinearLayout root,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView itemList,
      @NonNull AppCompatTextView titleView) {
    this.root = root;
    this.iconView = iconView;
    this.itemList = itemList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root the parent's LayoutParams.
    // The view is added below only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding5 bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break the message names exactly the view that
    // failed. For example, if iconView and item_list are found but titleView is absent, the
    // message reports titleView's full resource name.
    int id;
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new RecyclerListBinding5((LinearLayout) rootView, iconView, itemList, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
