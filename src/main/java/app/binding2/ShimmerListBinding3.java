/*
 * Binds a loading placeholder that holds four included shimmer cells and has no variables.
 * mapBindings fills an eight-slot array: slot 0 is the root passed to the base class, and slot 1
 * is the container holding the cells at slots 2 to 5. Slots 6 and 7 hold the views found by ID.
 * Invalidation, pending checks and execution fan out to the four cells so that they refresh
 * together with the list.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerListBinding3 extends ShimmerListBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The includes hang off slot 1, the container; the three parallel arrays must keep four
        // entries each, in matching order.
        includes.setIncludes(1,
            new String[] {"lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer", "lxp_cell_shimmer"},
            new int[] {2,3,4,5},
            new int[] {com.garrinix.lxp_android.R.layout.lxp_cell_shimmer,
                com.garrinix.lxp_android.R.layout.lxp_cell_shimmer,
                com.garrinix.lxp_android.R.layout.lxp_cell_shimmer,
                com.garrinix.lxp_android.R.layout.lxp_cell_shimmer});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.garrinix.lxp_android.R.id.shimmer_list, 6);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.shimmer_view_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final ShimmerCellBinding cellOne;
    @NonNull
    private final ShimmerCellBinding cellTwo;
    @NonNull
    private final ShimmerCellBinding cellThree;
    @NonNull
    private final ShimmerCellBinding cellFour;

    public ShimmerListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ShimmerListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 0 as the loading container and the frame and text found by
        // ID from slots 7 and 6, in its own parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.cellOne = (ShimmerCellBinding) bindings[2];
        // Each cell becomes a child binding so it follows this binding's lifecycle owner.
        setContainedBinding(this.cellOne);
        this.cellTwo = (ShimmerCellBinding) bindings[3];
        setContainedBinding(this.cellTwo);
        this.cellThree = (ShimmerCellBinding) bindings[4];
        setContainedBinding(this.cellThree);
        this.cellFour = (ShimmerCellBinding) bindings[5];
        setContainedBinding(this.cellFour);
        // loadingContainer is the base-class field filled from slot 0, so its tag can only be
        // cleared after the super call has set it.
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit; the cells track their own dirty state.
                mDirtyFlags = 0x1L;
        }
        // Without these calls the cells would keep their old state while only the list is marked
        // dirty.
        cellOne.invalidateAll();
        cellTwo.invalidateAll();
        cellThree.invalidateAll();
        cellFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The cells are asked in order and the first pending one ends the scan; this happens
        // outside the lock because each cell guards its own flags.
        if (cellOne.hasPendingBindings()) {
            return true;
        }
        if (cellTwo.hasPendingBindings()) {
            return true;
        }
        if (cellThree.hasPendingBindings()) {
            return true;
        }
        if (cellFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // The list has nothing of its own to bind, so the pass just pushes each cell's pending
            // work through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cellOne);
        executeBindingsOn(cellTwo);
        executeBindingsOn(cellThree);
        executeBindingsOn(cellFour);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
