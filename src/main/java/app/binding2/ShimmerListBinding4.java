/*
 * Builds a loading placeholder list that embeds eight copies of one included cell layout inside
 * shimmerContainer. It has no variables of its own; its work is keeping the eight child bindings
 * in step with it. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own flags first, then every child in order 1 to 8. As a result, the children are
 * refreshed whenever this binding is.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerListBinding4 extends ShimmerListBindingBase {

  private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
  private static final SparseIntArray sViewsWithIds;
  static {
    // The includes sit under slot 1, shimmerContainer, and take binding slots 2 to 9. Each tag
    // name and layout id pairs with the slot at the same array position, and all eight use the
    // same layout.
    sIncludes.setIncludes(1, 
            new String[] {"lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {2131624444, 2131624444,
                2131624444, 2131624444,
                2131624444, 2131624444,
                2131624444, 2131624444});
    sViewsWithIds = new SparseIntArray();
    // Slots 10 and 11 hold views found by id, making the twelve slots passed to mapBindings.
    sViewsWithIds.put(2131431311, 10);
    sViewsWithIds.put(2131430729, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout shimmerContainer;
  @NonNull
  private final ShimmerCellBinding shimmerCell1;
  @NonNull
  private final ShimmerCellBinding shimmerCell2;
  @NonNull
  private final ShimmerCellBinding shimmerCell3;
  @NonNull
  private final ShimmerCellBinding shimmerCell4;
  @NonNull
  private final ShimmerCellBinding shimmerCell5;
  @NonNull
  private final ShimmerCellBinding shimmerCell6;
  @NonNull
  private final ShimmerCellBinding shimmerCell7;
  @NonNull
  private final ShimmerCellBinding shimmerCell8;

  private long mDirtyFlags = -1L;

  public ShimmerListBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ShimmerListBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root loading container, 11 the ShimmerFrameLayout and 10 the text view.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    this.loadingContainer.setTag(null);
    this.shimmerContainer = (android.widget.LinearLayout) bindings[1];
    this.shimmerContainer.setTag(null);
    this.shimmerCell1 = (ShimmerCellBinding) bindings[2];
    // This links the child to this binding, so the child's rebind requests go through here. Each
    // of the eight cells needs its own call.
    setContainedBinding(this.shimmerCell1);
    this.shimmerCell2 = (ShimmerCellBinding) bindings[3];
    setContainedBinding(this.shimmerCell2);
    this.shimmerCell3 = (ShimmerCellBinding) bindings[4];
    setContainedBinding(this.shimmerCell3);
    this.shimmerCell4 = (ShimmerCellBinding) bindings[5];
    setContainedBinding(this.shimmerCell4);
    this.shimmerCell5 = (ShimmerCellBinding) bindings[6];
    setContainedBinding(this.shimmerCell5);
    this.shimmerCell6 = (ShimmerCellBinding) bindings[7];
    setContainedBinding(this.shimmerCell6);
    this.shimmerCell7 = (ShimmerCellBinding) bindings[8];
    setContainedBinding(this.shimmerCell7);
    this.shimmerCell8 = (ShimmerCellBinding) bindings[9];
    setContainedBinding(this.shimmerCell8);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidating the children too makes a full rebind redraw every cell, not only this
    // container.
    shimmerCell1.invalidateAll();
    shimmerCell2.invalidateAll();
    shimmerCell3.invalidateAll();
    shimmerCell4.invalidateAll();
    shimmerCell5.invalidateAll();
    shimmerCell6.invalidateAll();
    shimmerCell7.invalidateAll();
    shimmerCell8.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any child counts as pending here; checking stops at the first child that has
    // some.
    if (shimmerCell1.hasPendingBindings()) {
        return true;
    }
    if (shimmerCell2.hasPendingBindings()) {
        return true;
    }
    if (shimmerCell3.hasPendingBindings()) {
        return true;
    }
    if (shimmerCell4.hasPendingBindings()) {
        return true;
    }
    if (shimmerCell5.hasPendingBindings()) {
        return true;
    }
    if (shimmerCell6.hasPendingBindings()) {
        return true;
    }
    if (shimmerCell7.hasPendingBindings()) {
        return true;
    }
    if (shimmerCell8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Nothing is bound at this level. Each child's pending bindings run in order from 1 to 8.
    executeBindingsOn(shimmerCell1);
    executeBindingsOn(shimmerCell2);
    executeBindingsOn(shimmerCell3);
    executeBindingsOn(shimmerCell4);
    executeBindingsOn(shimmerCell5);
    executeBindingsOn(shimmerCell6);
    executeBindingsOn(shimmerCell7);
    executeBindingsOn(shimmerCell8);
  }
}
