/*
 * Concrete data binding for a loading placeholder. The root LinearLayout holds a second
 * LinearLayout that includes the same cell layout four times, plus two id-mapped views that are
 * handed to ShimmerLoadingBinding. It has no variables; its work is to keep the four cell bindings
 * in step with itself. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding first and then on every cell.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerCatalogBindingImpl extends ShimmerLoadingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout topRow;
    private final LinearLayout bottomRow;
    private final CatalogLearningCellBinding firstCell;
    private final CatalogLearningCellBinding secondCell;
    private final CatalogLearningCellBinding thirdCell;
    private final CatalogLearningCellBinding fourthCell;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 holds four includes of one layout resource, bound into slots 2 to 5. Together
        // with slots 6 and 7 from the id table, the array needs 8 entries, the size used below.
        sIncludes.setIncludes(1, new String[]{"catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell"}, new int[]{2, 3, 4, 5}, new int[]{2131624022, 2131624022, 2131624022, 2131624022});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431311, 6);
        sViewsWithIds.put(2131430729, 7);
    }

    public ShimmerCatalogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShimmerCatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, so onFieldChange has nothing registered and always returns false.
        // Slot 7, the ShimmerFrameLayout, and slot 6, the text view, are passed in the superclass
        // parameter order.
        super(bindingComponent, root, 0, (ShimmerFrameLayout)bindings[7], (androidx.appcompat.widget.AppCompatTextView)bindings[6]);
        this.mDirtyFlags = -1L;
        this.topRow = (LinearLayout)bindings[0];
        this.topRow.setTag(null);
        this.bottomRow = (LinearLayout)bindings[1];
        this.bottomRow.setTag(null);
        this.firstCell = (CatalogLearningCellBinding)bindings[2];
        // Each cell is registered as contained, so a rebind that a cell requests is scheduled
        // through this binding.
        this.setContainedBinding(this.firstCell);
        this.secondCell = (CatalogLearningCellBinding)bindings[3];
        this.setContainedBinding(this.secondCell);
        this.thirdCell = (CatalogLearningCellBinding)bindings[4];
        this.setContainedBinding(this.thirdCell);
        this.fourthCell = (CatalogLearningCellBinding)bindings[5];
        this.setContainedBinding(this.fourthCell);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // Nothing of this binding's own is written; the pass consists of binding the four cells in
        // order.
        executeBindingsOn(this.firstCell);
        executeBindingsOn(this.secondCell);
        executeBindingsOn(this.thirdCell);
        executeBindingsOn(this.fourthCell);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's own flag is checked first. The cell checks then short-circuit, so later
        // cells are not asked once an earlier one reports pending work.
        return this.firstCell.hasPendingBindings() || this.secondCell.hasPendingBindings() || this.thirdCell.hasPendingBindings() || this.fourthCell.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only flag this binding sets. Each cell is invalidated as well, so
            // the next pass rebinds all four.
            this.mDirtyFlags = 1L;
        }

        this.firstCell.invalidateAll();
        this.secondCell.invalidateAll();
        this.thirdCell.invalidateAll();
        this.fourthCell.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
