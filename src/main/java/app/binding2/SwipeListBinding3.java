/*
 * Binds a swipe-refresh list layout that has no bound expressions. mapBindings fills 14 slots, and
 * the views are handed to CourseListBinding's fields. The dirty flag only records whether the
 * first, empty pass has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SwipeListBinding3 extends CourseListBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The 13 id entries fill slots 1 to 13; slot 0 is the root ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131428969, 1);
    sViewsWithIds.put(2131428971, 2);
    sViewsWithIds.put(2131430615, 3);
    sViewsWithIds.put(2131430014, 4);
    sViewsWithIds.put(2131430013, 5);
    sViewsWithIds.put(2131430015, 6);
    sViewsWithIds.put(2131428668, 7);
    sViewsWithIds.put(2131428664, 8);
    sViewsWithIds.put(2131430019, 9);
    sViewsWithIds.put(2131430018, 10);
    sViewsWithIds.put(2131430894, 11);
    sViewsWithIds.put(2131429487, 12);
    sViewsWithIds.put(2131430246, 13);
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private long mDirtyFlags = -1;

  public SwipeListBinding3(DataBindingComponent bindingComponent, View root) {
    // An array length of 14 covers slots 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SwipeListBinding3(
      DataBindingComponent bindingComponent,
      View root_, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not in slot order; for example, slot 8
    // comes first and slot 7 second. Swapping two casts would put a view into the wrong field or
    // fail the cast. A local field count of 0 means nothing is observed.
    super(bindingComponent, root_, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.ProgressBar) bindings[13]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root_);
    // Sets the flag to 1 and schedules one pass, which only clears it again.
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
    // Accepts any variable id and stores nothing, since executeBindings reads no variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass; no view is written, so hasPendingBindings returns
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
