/*
 * Binds a layout whose root LinearLayout holds a RecyclerView and exposes both through fields.
 * inflate builds the view and then calls bind, which finds the child by id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout itemsContainer;

  private RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(2131624201, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the throw below. The root serves as both
    // rootView and itemsContainer, so only the RecyclerView can be missing.
    missingId: {
      id = 2131430380;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      LinearLayout itemsContainer = (LinearLayout) rootView;

      return new RecyclerListBinding2((LinearLayout) rootView, recyclerView, itemsContainer);
    }
    // getResourceName turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
