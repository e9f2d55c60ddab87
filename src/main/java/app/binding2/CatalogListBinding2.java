/*
 * Binds a loading placeholder layout that holds eight included catalog shimmer cells and has no
 * variables of its own. The static tables tell mapBindings where to put each view in a twelve-slot
 * array. Slots 2 to 9 hold the included cell bindings nested in the layout at slot 1, and slots 10
 * and 11 hold the views found by ID. Invalidation, pending checks and binding execution each fan
 * out to the eight cells, so the list and its cells refresh as one unit.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CatalogListBinding2 extends ShimmerBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Twelve slots: 0 and 1 for the two rows, 2 to 9 for the included cells, and 10 and 11 for
        // the views mapped by ID.
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The includes are attached to slot 1, the second row, so all eight cells sit inside it;
        // the names, slot indices and layout IDs are parallel arrays and must keep the same length
        // and order.
        includes.setIncludes(1,
            new String[] {"catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell"},
            new int[] {2,3,4,5,6,7,8,9},
            new int[] {com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell,
                com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell,
                com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell,
                com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell,
                com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell,
                com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell,
                com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell,
                com.garrinix.lxp_android.R.layout.catalog_featured_category_shimmer_cell});
        viewsWithIds = new android.util.SparseIntArray();
        // The shimmer list text lands in slot 10 and the shimmer frame in slot 11; the private
        // constructor casts exactly these slots, so changing a number here means changing the
        // casts too.
        viewsWithIds.put(com.garrinix.lxp_android.R.id.shimmer_list, 10);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.shimmer_view_container, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout firstRow;
    @NonNull
    private final android.widget.LinearLayout secondRow;
    @NonNull
    private final CatalogCellBinding cellOne;
    @NonNull
    private final CatalogCellBinding cellTwo;
    @NonNull
    private final CatalogCellBinding cellThree;
    @NonNull
    private final CatalogCellBinding cellFour;
    @NonNull
    private final CatalogCellBinding cellFive;
    @NonNull
    private final CatalogCellBinding cellSix;
    @NonNull
    private final CatalogCellBinding cellSeven;
    @NonNull
    private final CatalogCellBinding cellEight;

    public CatalogListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private CatalogListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.firstRow = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings, now that the reference
        // is held directly.
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.LinearLayout) bindings[1];
        this.secondRow.setTag(null);
        this.cellOne = (CatalogCellBinding) bindings[2];
        // Registers the included cell as a child binding so it shares this binding's lifecycle
        // owner.
        setContainedBinding(this.cellOne);
        this.cellTwo = (CatalogCellBinding) bindings[3];
        setContainedBinding(this.cellTwo);
        this.cellThree = (CatalogCellBinding) bindings[4];
        setContainedBinding(this.cellThree);
        this.cellFour = (CatalogCellBinding) bindings[5];
        setContainedBinding(this.cellFour);
        this.cellFive = (CatalogCellBinding) bindings[6];
        setContainedBinding(this.cellFive);
        this.cellSix = (CatalogCellBinding) bindings[7];
        setContainedBinding(this.cellSix);
        this.cellSeven = (CatalogCellBinding) bindings[8];
        setContainedBinding(this.cellSeven);
        this.cellEight = (CatalogCellBinding) bindings[9];
        setContainedBinding(this.cellEight);
        // Tags the root with this binding so it can be recovered later from the view.
        setRootTag(root);
        // Leaves work pending so the first pass after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class has, and setting it is enough for
                // hasPendingBindings to report true.
                mDirtyFlags = 0x1L;
        }
        // Each cell is invalidated too; otherwise the cells would keep their old state while only
        // the list rebinds.
        cellOne.invalidateAll();
        cellTwo.invalidateAll();
        cellThree.invalidateAll();
        cellFour.invalidateAll();
        cellFive.invalidateAll();
        cellSix.invalidateAll();
        cellSeven.invalidateAll();
        cellEight.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers use; the cells are then checked one
        // by one outside it, and the first pending cell ends the scan.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        if (cellFive.hasPendingBindings()) {
            return true;
        }
        if (cellSix.hasPendingBindings()) {
            return true;
        }
        if (cellSeven.hasPendingBindings()) {
            return true;
        }
        if (cellEight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so nothing is stored and true comes back for every
            // ID.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared here; the list has no expressions of its own, so the pass
        // consists of running each included cell's pending bindings in order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cellOne);
        executeBindingsOn(cellTwo);
        executeBindingsOn(cellThree);
        executeBindingsOn(cellFour);
        executeBindingsOn(cellFive);
        executeBindingsOn(cellSix);
        executeBindingsOn(cellSeven);
        executeBindingsOn(cellEight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
