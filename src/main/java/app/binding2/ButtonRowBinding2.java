/*
 * Wires a button-row layout that has no bound expressions. The constructor maps six view slots,
 * passes five of them to the parent class and keeps the root ConstraintLayout itself. With no
 * variables to read, executeBindings only clears the dirty bitmask, so hasPendingBindings turns
 * false after the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonRowBinding2 extends ButtonRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      // These ids fill slots 1 to 5; slot 0 is the root layout. The super call reads the slots in
      // a different order (3, 5, 1, 4, 2) to match the parent's parameter list, so each slot
      // number must stay paired with its cast.
      sViewsWithIds.put(R.id.icon, 1);
      sViewsWithIds.put(R.id.label, 2);
      sViewsWithIds.put(R.id.options, 3);
      sViewsWithIds.put(R.id.optionItems, 4);
      sViewsWithIds.put(R.id.saveLabel, 5);
  }
  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ButtonRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ButtonRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
      // Returns true for any id and value without checking or storing anything.
      boolean variableSet = true;
          return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Nothing is bound here; clearing the flags is the pass's only effect.
          mDirtyFlags = 0;
      }
  }
}
