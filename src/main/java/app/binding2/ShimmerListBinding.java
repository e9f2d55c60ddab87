/*
 * Builds a loading list of twelve shimmer placeholder cells as child bindings of one parent
 * binding. The static block tells mapBindings that the LinearLayout at slot 1 includes
 * lxp_cell_shimmer twelve times at slots 2 to 13, and that two more id views sit at slots 14 and
 * 15. The constructor keeps each cell and registers it with setContainedBinding(). As a result,
 * the parent's invalidateAll(), hasPendingBindings() and executeBindings() each fan out to all
 * twelve cells. No data variables are held; the parent's own flag only marks whether a pass is
 * due.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garrinix.R;

public class ShimmerListBinding extends ShimmerListBindingBase {

  /**
   * Sized 16 to match the slot count passed to mapBindings below, slots 0 to 15.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
  private static final SparseIntArray sViewsWithIds;

  static {
    // The three arrays run in parallel: the n-th layout name, slot and layout id describe the same
    // include, so the first entry puts a lxp_cell_shimmer binding into slot 2.
    sIncludes.setIncludes(1, new String[] {"lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
        new int[] {R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer, R.layout.lxp_cell_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.place_holder_text, 14);
    sViewsWithIds.put(R.id.shimmer_container, 15);
  }

  // views
  @NonNull
  private final LinearLayout containerLayout;
  @NonNull
  private final ShimmerCellBinding shimmerCell1;
  @NonNull
  private final ShimmerCellBinding shimmerCell10;
  @NonNull
  private final ShimmerCellBinding shimmerCell11;
  @NonNull
  private final ShimmerCellBinding shimmerCell12;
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
  @NonNull
  private final ShimmerCellBinding shimmerCell9;

  private long mDirtyFlags = -1L;

  public ShimmerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ShimmerListBinding(DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slot 0 is the root LinearLayout, 15 the ShimmerFrameLayout and 14 the placeholder text,
    // passed in the superclass's order.
    super(bindingComponent,
        root,
        0,
        (LinearLayout) bindings[0],
        (ShimmerFrameLayout) bindings[15],
        (AppCompatTextView) bindings[14]);
    this.containerLayout = (LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
    // Cell N lives in slot N + 1, so shimmerCell10 is in slot 11. setContainedBinding() makes the
    // cell route its rebind requests through this binding.
    this.shimmerCell1 = (ShimmerCellBinding) bindings[2];
    setContainedBinding(this.shimmerCell1);
    this.shimmerCell10 = (ShimmerCellBinding) bindings[11];
    setContainedBinding(this.shimmerCell10);
    this.shimmerCell11 = (ShimmerCellBinding) bindings[12];
    setContainedBinding(this.shimmerCell11);
    this.shimmerCell12 = (ShimmerCellBinding) bindings[13];
    setContainedBinding(this.shimmerCell12);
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
    this.shimmerCell9 = (ShimmerCellBinding) bindings[10];
    setContainedBinding(this.shimmerCell9);
    // Clears the layout tag on the superclass's loadingContainer; setRootTag() then tags the root
    // with this binding.
    this.loadingContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }


  @Override
  protected boolean onFieldChange(int localVariableIndex, Object variable, int bindingVariableId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flag first, then each cell from 1 to 12, returning true at the first one with
    // pending work.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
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
    if (shimmerCell9.hasPendingBindings()) {
      return true;
    }
    if (shimmerCell10.hasPendingBindings()) {
      return true;
    }
    if (shimmerCell11.hasPendingBindings()) {
      return true;
    }
    if (shimmerCell12.hasPendingBindings()) {
      return true;
    }
    return false;
  }


  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks this binding, then resets every cell before requestRebind(), so all of them start dirty
      // together.
      mDirtyFlags = 0x1L;
    }
    this.shimmerCell1.invalidateAll();
    this.shimmerCell2.invalidateAll();
    this.shimmerCell3.invalidateAll();
    this.shimmerCell4.invalidateAll();
    this.shimmerCell5.invalidateAll();
    this.shimmerCell6.invalidateAll();
    this.shimmerCell7.invalidateAll();
    this.shimmerCell8.invalidateAll();
    this.shimmerCell9.invalidateAll();
    this.shimmerCell10.invalidateAll();
    this.shimmerCell11.invalidateAll();
    this.shimmerCell12.invalidateAll();
    // Each cell's invalidateAll() has already routed a request through this binding; this last
    // request covers the parent's own flag.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing, as the class holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
    // Runs each cell's pending pass in order 1 to 12 within the parent's pass, after the parent
    // flag is cleared.
    executeBindingsOn(shimmerCell1);
    executeBindingsOn(shimmerCell2);
    executeBindingsOn(shimmerCell3);
    executeBindingsOn(shimmerCell4);
    executeBindingsOn(shimmerCell5);
    executeBindingsOn(shimmerCell6);
    executeBindingsOn(shimmerCell7);
    executeBindingsOn(shimmerCell8);
    executeBindingsOn(shimmerCell9);
    executeBindingsOn(shimmerCell10);
    executeBindingsOn(shimmerCell11);
    executeBindingsOn(shimmerCell12);
  }
}
