/*
 * Binds a shimmer loading placeholder made of twelve copies of the same catalog cell layout,
 * included inside one container. It has no variables and no observed fields, so its only work is
 * passing invalidation, pending checks and binding passes down to each included cell binding.
 * ShimmerBindingBase receives the shimmer frame and a text view taken from slots 15 and 14. The
 * included cells are registered as children in the constructor; hasPendingBindings(),
 * invalidateAll() and executeBindings() then walk all twelve of them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class CatalogFeaturedListBinding extends ShimmerBindingBase {

    /**
     * Sized 16 to match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers twelve copies of the same cell layout inside the view in slot 1, placed in
        // slots 2 to 13. The three arrays are read position by position, so they must stay the
        // same length and in the same order.
        sIncludes.setIncludes(1, new String[]{"catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell",}, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13,}, new int[]{2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019,});
        // Gives slots 14 and 15 to the two views passed to ShimmerBindingBase.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431311, 14);
        sViewsWithIds.put(2131430729, 15);
    }

    /**
     * leftContainer is the root in slot 0; rightContainer, in slot 1, holds the twelve included
     * cells.
     */
    private final LinearLayout leftContainer;
    private final LinearLayout rightContainer;
    /**
     * Each cellN field is the included binding from slot N.
     */
    private final CatalogCellBinding cell2;
    private final CatalogCellBinding cell3;
    private final CatalogCellBinding cell4;
    private final CatalogCellBinding cell5;
    private final CatalogCellBinding cell6;
    private final CatalogCellBinding cell7;
    private final CatalogCellBinding cell8;
    private final CatalogCellBinding cell9;
    private final CatalogCellBinding cell10;
    private final CatalogCellBinding cell11;
    private final CatalogCellBinding cell12;
    private final CatalogCellBinding cell13;
    /**
     * Bit 1 is the only flag this binding sets itself.
     */
    private long mDirtyFlags = -1L;

    public CatalogFeaturedListBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 16 slots and also builds the included cell bindings listed in
        // sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CatalogFeaturedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means this binding observes nothing of its own.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[15], (AppCompatTextView) bindings[14]);
        this.leftContainer = (LinearLayout) bindings[0];
        this.leftContainer.setTag((Object) null);
        this.rightContainer = (LinearLayout) bindings[1];
        this.rightContainer.setTag((Object) null);
        this.cell2 = (CatalogCellBinding) bindings[2];
        // Registers the cell as a child of this binding, so a rebind requested by the cell is
        // routed through this binding.
        setContainedBinding(this.cell2);
        this.cell11 = (CatalogCellBinding) bindings[11];
        setContainedBinding(this.cell11);
        this.cell12 = (CatalogCellBinding) bindings[12];
        setContainedBinding(this.cell12);
        this.cell13 = (CatalogCellBinding) bindings[13];
        setContainedBinding(this.cell13);
        this.cell3 = (CatalogCellBinding) bindings[3];
        setContainedBinding(this.cell3);
        this.cell4 = (CatalogCellBinding) bindings[4];
        setContainedBinding(this.cell4);
        this.cell5 = (CatalogCellBinding) bindings[5];
        setContainedBinding(this.cell5);
        this.cell6 = (CatalogCellBinding) bindings[6];
        setContainedBinding(this.cell6);
        this.cell7 = (CatalogCellBinding) bindings[7];
        setContainedBinding(this.cell7);
        this.cell8 = (CatalogCellBinding) bindings[8];
        setContainedBinding(this.cell8);
        this.cell9 = (CatalogCellBinding) bindings[9];
        setContainedBinding(this.cell9);
        this.cell10 = (CatalogCellBinding) bindings[10];
        setContainedBinding(this.cell10);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first, then each cell in turn; the first one with
            // pending work ends the check with true.
            if (this.mDirtyFlags != 0L) return true;
        }
        if (this.cell2.hasPendingBindings()) return true;
        if (this.cell3.hasPendingBindings()) return true;
        if (this.cell4.hasPendingBindings()) return true;
        if (this.cell5.hasPendingBindings()) return true;
        if (this.cell6.hasPendingBindings()) return true;
        if (this.cell7.hasPendingBindings()) return true;
        if (this.cell8.hasPendingBindings()) return true;
        if (this.cell9.hasPendingBindings()) return true;
        if (this.cell10.hasPendingBindings()) return true;
        if (this.cell11.hasPendingBindings()) return true;
        if (this.cell12.hasPendingBindings()) return true;
        return this.cell13.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets this binding's single bit, then invalidates every cell, so the next pass
            // refreshes the whole tree.
            this.mDirtyFlags = 1L;
        }
        this.cell2.invalidateAll();
        this.cell3.invalidateAll();
        this.cell4.invalidateAll();
        this.cell5.invalidateAll();
        this.cell6.invalidateAll();
        this.cell7.invalidateAll();
        this.cell8.invalidateAll();
        this.cell9.invalidateAll();
        this.cell10.invalidateAll();
        this.cell11.invalidateAll();
        this.cell12.invalidateAll();
        this.cell13.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; every id is reported as accepted and nothing is
        // stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags, then runs the pending bindings of each cell in order from cell2 to
            // cell13.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.cell2);
        ViewDataBinding.executeBindingsOn(this.cell3);
        ViewDataBinding.executeBindingsOn(this.cell4);
        ViewDataBinding.executeBindingsOn(this.cell5);
        ViewDataBinding.executeBindingsOn(this.cell6);
        ViewDataBinding.executeBindingsOn(this.cell7);
        ViewDataBinding.executeBindingsOn(this.cell8);
        ViewDataBinding.executeBindingsOn(this.cell9);
        ViewDataBinding.executeBindingsOn(this.cell10);
        ViewDataBinding.executeBindingsOn(this.cell11);
        ViewDataBinding.executeBindingsOn(this.cell12);
        ViewDataBinding.executeBindingsOn(this.cell13);
    }
}
