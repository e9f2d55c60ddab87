/*
 * Finds the views of a tabs layout. inflate inflates it unattached, optionally adds it to the
 * parent, and passes it to bind. bind requires the tab strip and the pager, lets the guideline and
 * header be null, and throws a NullPointerException naming the first required view it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @Nullable
  public final Guideline guideline;

  @Nullable
  public final LinearLayout header;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  private TabsBinding(@NonNull ConstraintLayout root, @Nullable Guideline guideline,
      @Nullable LinearLayout header, @NonNull TabLayout tabs, @NonNull ViewPager pager) {
    this.root = root;
    this.guideline = guideline;
    this.header = header;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; attaching is done below. A null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up; optional views may be missing
    int id;
    missingId: {
      // Optional lookups leave id untouched, so only the tabs and pager can trigger the error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // Looked up by a raw numeric id instead of an R constant, so it matches only if that number
      // is a view id in the inflated layout.
      LinearLayout header = ViewBindings.findChildViewById(rootView, 2131429643);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException.
      return new TabsBinding((ConstraintLayout) rootView, guideline, header, tabs, pager);
    }
    // id still holds the last required id set before the break, so the message names the missing
    // tabs or pager resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
