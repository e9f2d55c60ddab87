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

/**
 * Loading list holding twelve included lxp_cell_shimmer cells under one container.
 */
public class ShimmerListBinding extends ShimmerLoadingBinding3 {

  /**
   * 16 slots: 0 root, 1 container, 2 to 13 the included cells, 14 placeholder text, 15 shimmer
   * container.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
  private static final SparseIntArray sViewsWithIds;

  static {
    // The cells are included under slot 1. The three arrays run in parallel, so names, slot
    // indexes and layout ids must keep the same length and order.
    sIncludes.a(1, new String[] {"lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer"},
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
    // 16 must match the slot count declared for sIncludes.
    this(bindingComponent, root, ViewDataBinding.P(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ShimmerListBinding(DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent,
        root,
        0,
        (LinearLayout) bindings[0],
        (ShimmerFrameLayout) bindings[15],
        (AppCompatTextView) bindings[14]);
    // Slot 1 is the container that holds the included cells.
    this.containerLayout = (LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
    // Cell N always reads slot N + 1. For example, shimmerCell10 comes from bindings[11], even
    // though fields are assigned out of numeric order.
    this.shimmerCell1 = (ShimmerCellBinding) bindings[2];
    a0(this.shimmerCell1);
    this.shimmerCell10 = (ShimmerCellBinding) bindings[11];
    a0(this.shimmerCell10);
    this.shimmerCell11 = (ShimmerCellBinding) bindings[12];
    a0(this.shimmerCell11);
    this.shimmerCell12 = (ShimmerCellBinding) bindings[13];
    a0(this.shimmerCell12);
    this.shimmerCell2 = (ShimmerCellBinding) bindings[3];
    a0(this.shimmerCell2);
    this.shimmerCell3 = (ShimmerCellBinding) bindings[4];
    a0(this.shimmerCell3);
    this.shimmerCell4 = (ShimmerCellBinding) bindings[5];
    a0(this.shimmerCell4);
    this.shimmerCell5 = (ShimmerCellBinding) bindings[6];
    a0(this.shimmerCell5);
    this.shimmerCell6 = (ShimmerCellBinding) bindings[7];
    a0(this.shimmerCell6);
    this.shimmerCell7 = (ShimmerCellBinding) bindings[8];
    a0(this.shimmerCell7);
    this.shimmerCell8 = (ShimmerCellBinding) bindings[9];
    a0(this.shimmerCell8);
    this.shimmerCell9 = (ShimmerCellBinding) bindings[10];
    a0(this.shimmerCell9);
    this.placeholderText.setTag(null);
    setRootTag(root);
    L();
  }


  @Override
  protected boolean Q(int localVariableIndex, Object variable, int bindingVariableId) {
    return false;
  }

  @Override
  public boolean J() {
    // Reports pending work if this binding or any of the twelve cells has some. It stops at the
    // first hit.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (shimmerCell1.J()) {
      return true;
    }
    if (shimmerCell2.J()) {
      return true;
    }
    if (shimmerCell3.J()) {
      return true;
    }
    if (shimmerCell4.J()) {
      return true;
    }
    if (shimmerCell5.J()) {
      return true;
    }
    if (shimmerCell6.J()) {
      return true;
    }
    if (shimmerCell7.J()) {
      return true;
    }
    if (shimmerCell8.J()) {
      return true;
    }
    if (shimmerCell9.J()) {
      return true;
    }
    if (shimmerCell10.J()) {
      return true;
    }
    if (shimmerCell11.J()) {
      return true;
    }
    if (shimmerCell12.J()) {
      return true;
    }
    return false;
  }


  @Override
  public void L() {
    synchronized (this) {
      // Marks this binding, then resets every cell before V(), so all of them start dirty
      // together.
      mDirtyFlags = 0x1L;
    }
    this.shimmerCell1.L();
    this.shimmerCell2.L();
    this.shimmerCell3.L();
    this.shimmerCell4.L();
    this.shimmerCell5.L();
    this.shimmerCell6.L();
    this.shimmerCell7.L();
    this.shimmerCell8.L();
    this.shimmerCell9.L();
    this.shimmerCell10.L();
    this.shimmerCell11.L();
    this.shimmerCell12.L();
    V();
  }

  @Override
  public boolean e0(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Every id is reported as set, and nothing is stored.
    return variableSet;
  }

  @Override
  protected void u() {
    // Own flags are cleared first. Then all twelve cells go to w in order 1 to 12 on every pass,
    // whatever bits were set.
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
    ViewDataBinding.w(shimmerCell1);
    ViewDataBinding.w(shimmerCell2);
    ViewDataBinding.w(shimmerCell3);
    ViewDataBinding.w(shimmerCell4);
    ViewDataBinding.w(shimmerCell5);
    ViewDataBinding.w(shimmerCell6);
    ViewDataBinding.w(shimmerCell7);
    ViewDataBinding.w(shimmerCell8);
    ViewDataBinding.w(shimmerCell9);
    ViewDataBinding.w(shimmerCell10);
    ViewDataBinding.w(shimmerCell11);
    ViewDataBinding.w(shimmerCell12);
  }
}
