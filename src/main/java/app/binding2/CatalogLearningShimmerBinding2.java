/*
 * Binds a shimmer loading placeholder made of two linear columns, with eight copies of one
 * included cell layout nested in the second column. The constructor fills a twelve-slot array from
 * INCLUDES and VIEW_ID_MAP, passes the shimmer frame and a text view to the ShimmerLoadingBinding
 * base, and registers each cell as a contained binding. The pending check, invalidation and
 * execution each act on this binding's own dirty flag first. Each then fans out to all eight cells
 * in the same fixed order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class CatalogLearningShimmerBinding2 extends ShimmerLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    private long dirtyFlags;
    private final LinearLayout contentLeft;
    private final LinearLayout contentRight;
    private final CatalogLearningCellBinding shimmerCell1;
    private final CatalogLearningCellBinding shimmerCell2;
    private final CatalogLearningCellBinding shimmerCell3;
    private final CatalogLearningCellBinding shimmerCell4;
    private final CatalogLearningCellBinding shimmerCell5;
    private final CatalogLearningCellBinding shimmerCell6;
    private final CatalogLearningCellBinding shimmerCell7;
    private final CatalogLearningCellBinding shimmerCell8;

    static {
        // The view in slot 1 holds eight includes of the same layout, bound in order into slots 2
        // to 9. VIEW_ID_MAP supplies slots 10 and 11, and slot 0 is contentLeft.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9}, new int[]{2131624022, 2131624022, 2131624022, 2131624022, 2131624022, 2131624022, 2131624022, 2131624022});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131431311, 10);
        VIEW_ID_MAP.put(2131430729, 11);
    }

    public CatalogLearningShimmerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_ID_MAP));
    }

    private CatalogLearningShimmerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ShimmerFrameLayout) bindings[11], (AppCompatTextView) bindings[10]);
        this.dirtyFlags = -1L;
        this.contentLeft = (LinearLayout) bindings[0];
        this.contentLeft.setTag(null);
        this.contentRight = (LinearLayout) bindings[1];
        this.contentRight.setTag(null);
        this.shimmerCell1 = (CatalogLearningCellBinding) bindings[2];
        // Marks this binding as the cell's container, so a rebind the cell requests is routed
        // through this binding.
        setContainedBinding(this.shimmerCell1);
        this.shimmerCell2 = (CatalogLearningCellBinding) bindings[3];
        setContainedBinding(this.shimmerCell2);
        this.shimmerCell3 = (CatalogLearningCellBinding) bindings[4];
        setContainedBinding(this.shimmerCell3);
        this.shimmerCell4 = (CatalogLearningCellBinding) bindings[5];
        setContainedBinding(this.shimmerCell4);
        this.shimmerCell5 = (CatalogLearningCellBinding) bindings[6];
        setContainedBinding(this.shimmerCell5);
        this.shimmerCell6 = (CatalogLearningCellBinding) bindings[7];
        setContainedBinding(this.shimmerCell6);
        this.shimmerCell7 = (CatalogLearningCellBinding) bindings[8];
        setContainedBinding(this.shimmerCell7);
        this.shimmerCell8 = (CatalogLearningCellBinding) bindings[9];
        setContainedBinding(this.shimmerCell8);
        setRootTag(view);
        // Sets the flag to 1, replacing the -1 above, and invalidates every cell.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is read under the lock, but the cells are queried after it is released.
            // The first cell with pending work short-circuits the rest: if cell 1 is pending, the
            // method returns true without asking cells 2 to 8.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerCell1.hasPendingBindings() || this.shimmerCell2.hasPendingBindings() || this.shimmerCell3.hasPendingBindings() || this.shimmerCell4.hasPendingBindings() || this.shimmerCell5.hasPendingBindings() || this.shimmerCell6.hasPendingBindings() || this.shimmerCell7.hasPendingBindings() || this.shimmerCell8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Each cell's invalidateAll marks it dirty, so the executeBindingsOn calls in the next
        // pass have work to do for all eight.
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

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no change is reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing of its own is bound, so the pass only clears the flag and then runs each
            // cell's pending bindings synchronously, cell 1 through cell 8.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.shimmerCell1);
        ViewDataBinding.executeBindingsOn(this.shimmerCell2);
        ViewDataBinding.executeBindingsOn(this.shimmerCell3);
        ViewDataBinding.executeBindingsOn(this.shimmerCell4);
        ViewDataBinding.executeBindingsOn(this.shimmerCell5);
        ViewDataBinding.executeBindingsOn(this.shimmerCell6);
        ViewDataBinding.executeBindingsOn(this.shimmerCell7);
        ViewDataBinding.executeBindingsOn(this.shimmerCell8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it or passing it on to the cells.
        return true;
    }
}
