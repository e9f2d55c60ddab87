/*
 * Data binding for a panel layout that has no variables and no observed data. It maps a 9-slot
 * view array from the root, passes eight child views to ListScreenBinding4 and keeps the root
 * LinearLayout. Its dirty flag only records whether a bind is pending, and executeBindings just
 * clears it, because no view values are bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListPanelBinding4 extends ListScreenBinding4 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // child view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131429344, 1);
    sViewsWithIds.put(2131430845, 2);
    sViewsWithIds.put(2131427600, 3);
    sViewsWithIds.put(2131429347, 4);
    sViewsWithIds.put(2131427862, 5);
    sViewsWithIds.put(2131430592, 6);
    sViewsWithIds.put(2131429342, 7);
    sViewsWithIds.put(2131432166, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ListPanelBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: index 0 holds the root LinearLayout, and 1 to 8 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ListPanelBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The local field count is 0 because nothing is observed. The casts follow the slot numbers
      // above, not the order in which the ids were listed.
      super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (Button) bindings[5]
      , (RecyclerView) bindings[7]
      , (TextView) bindings[4]
      , (View) bindings[1]
      , (ScrollView) bindings[6]
      , (ConstraintLayout) bindings[2]
      , (TextView) bindings[8]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, yet true is returned for every id and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever requests a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to the views; clearing the flag makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
