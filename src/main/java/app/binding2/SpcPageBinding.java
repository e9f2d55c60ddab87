/*
 * Data binding for a page layout with no binding expressions. It maps a 14-slot array, passes the
 * found views to the SpcResultsBinding constructor with null for the remaining view parameters,
 * and wraps slot 2 as a ProgressStepsBinding. Its dirty state is a single flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpcPageBinding extends SpcResultsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    // Slots 3 to 13 come from view ids; slot 0 is the root, and slots 1 and 2 have no entry in
    // this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.pageContent, 4);
    sViewsWithIds.put(R.id.cancel, 5);
    sViewsWithIds.put(R.id.cancelledText, 6);
    sViewsWithIds.put(R.id.swipeRefresh, 7);
    sViewsWithIds.put(R.id.spcWeb, 8);
    sViewsWithIds.put(R.id.selectedIcon, 9);
    sViewsWithIds.put(R.id.downloadLayout, 10);
    sViewsWithIds.put(R.id.restartLayout, 11);
    sViewsWithIds.put(R.id.offlinePage, 12);
    sViewsWithIds.put(R.id.person, 13);
  }
  private final LinearLayout mRoot;
  private final ProgressStepsBinding mIncludedBinding;
  private long mDirtyFlags = -1L;

  public SpcPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SpcPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , null
        , null
        , null
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[3]
        , null
        , null
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (com.garrinix.spc.page.renderer.SPCScrollView) bindings[8]
        , (android.widget.Button) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , null
        , null
        );
    this.mRoot = (android.widget.LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    // Slot 2 is wrapped directly with ProgressStepsBinding.bind rather than through an include
    // table, and stays null if that view is missing.
    this.mIncludedBinding = bindings[2] != null ? ProgressStepsBinding.bind((android.view.View) bindings[2]) : null;
    this.SPCContentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the only flag bit; it keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 1;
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
    // Every variable id is accepted and nothing is stored, so callers always get true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so the pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
