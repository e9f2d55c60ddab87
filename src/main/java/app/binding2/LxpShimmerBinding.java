/*
 * Builds a loading placeholder from a root linear layout, an inner container and eight included
 * shimmer cell bindings, plus a shimmer frame and a text view located by id. The class binds no
 * variables of its own, and its single dirty bit only drives propagation to the cells.
 * invalidateAll, hasPendingBindings and executeBindings each forward to all eight cell bindings in
 * the same order, so the cells refresh together with this layout.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class LxpShimmerBinding extends ShimmerListBindingBase {

    /**
     * Twelve slots: 0 the root, 1 the inner container, 2 to 9 the included cells, and 10 and 11
     * the two views mapped by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        // eight shimmer cells included into the container at index 1
        sIncludes.setIncludes(1,
                new String[]{"lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{2131624444, 2131624444,
                        2131624444, 2131624444,
                        2131624444, 2131624444,
                        2131624444, 2131624444});
        // These two entries place views found by resource id into slots 10 and 11 of the mapped
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431311, 10);
        sViewsWithIds.put(2131430729, 11);
    }

    private final LinearLayout linearLayout;
    private final ShimmerCellBinding shimmerCell1;
    private final ShimmerCellBinding shimmerCell2;
    private final ShimmerCellBinding shimmerCell3;
    private final ShimmerCellBinding shimmerCell4;
    private final ShimmerCellBinding shimmerCell5;
    private final ShimmerCellBinding shimmerCell6;
    private final ShimmerCellBinding shimmerCell7;
    private final ShimmerCellBinding shimmerCell8;

    private long mDirtyFlags = -1L;

    public LxpShimmerBinding(DataBindingComponent dataBindingComponent, View itemView) {
        this(dataBindingComponent, itemView,
                ViewDataBinding.mapBindings(dataBindingComponent, itemView, 12, sIncludes, sViewsWithIds));
    }

    private LxpShimmerBinding(DataBindingComponent dataBindingComponent, View itemView,
                              Object[] objects) {
        // Slot 0 and the two id-mapped slots are handed to ShimmerListBindingBase; the local field
        // count is 0 because nothing is observed.
        super(dataBindingComponent, itemView, 0
                , (LinearLayout) objects[0]
                , (ShimmerFrameLayout) objects[11]
                , (AppCompatTextView) objects[10]
        );
        this.linearLayout = (LinearLayout) objects[1];
        linearLayout.setTag(null);

        this.shimmerCell1 = (ShimmerCellBinding) objects[2];

        // Marks this binding as the container of the included cell binding; the same is done for
        // each of the eight cells.
        setContainedBinding(this.shimmerCell1);


        this.shimmerCell2 = (ShimmerCellBinding) objects[3];

        setContainedBinding(this.shimmerCell2);


        this.shimmerCell3 = (ShimmerCellBinding) objects[4];

        setContainedBinding(this.shimmerCell3);


        this.shimmerCell4 = (ShimmerCellBinding) objects[5];

        setContainedBinding(this.shimmerCell4);


        this.shimmerCell5 = (ShimmerCellBinding) objects[6];

        setContainedBinding(this.shimmerCell5);


        this.shimmerCell6 = (ShimmerCellBinding) objects[7];

        setContainedBinding(this.shimmerCell6);


        this.shimmerCell7 = (ShimmerCellBinding) objects[8];

        setContainedBinding(this.shimmerCell7);


        this.shimmerCell8 = (ShimmerCellBinding) objects[9];

        setContainedBinding(this.shimmerCell8);


        this.loadingContainer.setTag(null);


        setRootTag(itemView);

        // Runs only after all eight cells are assigned, because invalidateAll calls into each of
        // them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any cell is dirty, checking the cells in order
        // and stopping at the first dirty one.
        if (this.shimmerCell1.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCell2.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCell3.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCell4.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCell5.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCell6.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCell7.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerCell8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses; each cell is invalidated too before one
            // rebind is requested.
            this.mDirtyFlags = 0x1L;
        }
        this.shimmerCell1.invalidateAll();
        this.shimmerCell2.invalidateAll();
        this.shimmerCell3.invalidateAll();
        this.shimmerCell4.invalidateAll();
        this.shimmerCell5.invalidateAll();
        this.shimmerCell6.invalidateAll();
        this.shimmerCell7.invalidateAll();
        this.shimmerCell8.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because no view here depends on them;
        // executeBindingsOn then runs each cell's own pending bindings.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(shimmerCell1);
        ViewDataBinding.executeBindingsOn(shimmerCell2);
        ViewDataBinding.executeBindingsOn(shimmerCell3);
        ViewDataBinding.executeBindingsOn(shimmerCell4);
        ViewDataBinding.executeBindingsOn(shimmerCell5);
        ViewDataBinding.executeBindingsOn(shimmerCell6);
        ViewDataBinding.executeBindingsOn(shimmerCell7);
        ViewDataBinding.executeBindingsOn(shimmerCell8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing anything; no binding step here reads a
        // variable.
        return true;
    }

}
