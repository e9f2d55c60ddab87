/*
 * Binds a six-view icon row that has no variables. Every view is found by id or is the root, and
 * binding passes only clear the dirty bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconRowBinding2 extends IconRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // These ids fill slots 1 to 5 of the bindings array; slot 0 is the root container, the only
    // view whose tag is cleared.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131432092, 1);
    sViewsWithIds.put(2131429041, 2);
    sViewsWithIds.put(2131431020, 3);
    sViewsWithIds.put(2131429091, 4);
    sViewsWithIds.put(2131429075, 5);
  }

  public IconRowBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IconRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[1]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks a pending rebind, which hasPendingBindings reports until executeBindings
        // clears it.
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every variable id yet stores nothing, since no view reads a variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (local field count 0), so no change event is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
