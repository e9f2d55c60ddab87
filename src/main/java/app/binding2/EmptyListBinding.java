/*
 * Binds an empty-list layout that has no bound expressions. mapBindings fills nine slots: slot 0
 * is the root LinearLayout, and slots 1 to 8 are the views listed by id, which are handed to
 * ListScreenBinding4. The dirty flag only records whether the one empty pass has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EmptyListBinding extends ListScreenBinding4 {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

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
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private EmptyListBinding(
      DataBindingComponent bindingComponent,
      View root_, Object[] bindings) {
    // A local field count of 0 means no observable is registered, so onFieldChange has nothing to
    // handle and always returns false.
    super(bindingComponent, root_, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.ScrollView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any variable id while storing nothing, because executeBindings reads no
    // variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, so hasPendingBindings becomes false after the first pass; no view is
      // written.
      mDirtyFlags = 0;
    }
  }
}
