/*
 * Data binding with no variables for a form layout containing a SeekBar, two EditTexts and several
 * TextViews. It maps nine view slots from the root, hands eight of them to AbstractFormBinding and
 * keeps the root ConstraintLayout. It observes no data, so its only state is a dirty flag that
 * marks a bind as pending until executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SeekEditBinding extends AbstractFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // child view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131427625, 1);
    sViewsWithIds.put(2131428587, 2);
    sViewsWithIds.put(2131431030, 3);
    sViewsWithIds.put(2131431034, 4);
    sViewsWithIds.put(2131430670, 5);
    sViewsWithIds.put(2131430264, 6);
    sViewsWithIds.put(2131431032, 7);
    sViewsWithIds.put(2131430701, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public SeekEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 is the root, and 1 to 8 come from the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SeekEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The slots are passed in the order 1, 2, 6, 5, 8, 3, 7, 4, following the parameter order of
      // AbstractFormBinding. Changing a slot number would hand a different view to that parameter.
      super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (EditText) bindings[2]
      , (EditText) bindings[6]
      , (SeekBar) bindings[5]
      , (View) bindings[8]
      , (TextView) bindings[3]
      , (TextView) bindings[7]
      , (TextView) bindings[4]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root as a bound view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 stands for everything, since there are no variables to track
        // separately.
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
    boolean variableSet = true;
      // No variable is handled, yet true is returned for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply to the views, so the pass only resets the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
