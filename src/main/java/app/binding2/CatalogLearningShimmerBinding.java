/*
 * Binds a loading placeholder screen whose inner linear layout includes eight catalog learning
 * shimmer cells, each with its own CatalogLearningCellBinding, plus a shimmer frame and loading
 * indicator handed to the parent binding. No variables are kept; the only state is one dirty bit.
 * Invalidation, pending checks and execution all fan out from this object to the eight cell
 * bindings in slot order, so rebinding the parent is what refreshes the cells.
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

public class CatalogLearningShimmerBinding extends
        ShimmerLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view array has 12 slots: 0 and 1 for the two linear layouts, 2 to 9 for the included
        // cells, and 10 and 11 for the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1, the inner linear layout, is the parent of all eight includes; the three arrays
        // are parallel, so the n-th name, slot and layout resource describe the same include and
        // must stay the same length.
        sIncludes.setIncludes(1
                , new String[]{"catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell"}
                , new int[]{2, 3, 4, 5, 6, 7, 8, 9}
                , new int[]{com.garrinix.R.layout.catalog_learning_shimmer_cell, com.garrinix.R.layout.catalog_learning_shimmer_cell, com.garrinix.R.layout.catalog_learning_shimmer_cell, com.garrinix.R.layout.catalog_learning_shimmer_cell, com.garrinix.R.layout.catalog_learning_shimmer_cell, com.garrinix.R.layout.catalog_learning_shimmer_cell, com.garrinix.R.layout.catalog_learning_shimmer_cell, com.garrinix.R.layout.catalog_learning_shimmer_cell});
        // These ids put views without binding expressions into fixed slots, which the constructor
        // reads as bindings[10] and bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrinix.R.id.loadingIndicator, 10);
        sViewsWithIds.put(com.garrinix.R.id.shimmerFrameLayout, 11);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    private final CatalogLearningCellBinding mboundView2;
    private final CatalogLearningCellBinding mboundView3;
    private final CatalogLearningCellBinding mboundView4;
    private final CatalogLearningCellBinding mboundView5;
    private final CatalogLearningCellBinding mboundView6;
    private final CatalogLearningCellBinding mboundView7;
    private final CatalogLearningCellBinding mboundView8;
    private final CatalogLearningCellBinding mboundView9;

    public CatalogLearningShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                CatalogLearningShimmerBinding.sIncludes, CatalogLearningShimmerBinding.sViewsWithIds));
    }

    private CatalogLearningShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[11], (AppCompatTextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already located these views through their tags; clearing the tags
        // afterwards leaves them as plain views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (CatalogLearningCellBinding) bindings[2];
        setContainedBinding(this.mboundView2);

        this.mboundView3 = (CatalogLearningCellBinding) bindings[3];
        setContainedBinding(this.mboundView3);

        this.mboundView4 = (CatalogLearningCellBinding) bindings[4];
        setContainedBinding(this.mboundView4);

        this.mboundView5 = (CatalogLearningCellBinding) bindings[5];
        setContainedBinding(this.mboundView5);

        this.mboundView6 = (CatalogLearningCellBinding) bindings[6];
        setContainedBinding(this.mboundView6);

        this.mboundView7 = (CatalogLearningCellBinding) bindings[7];
        setContainedBinding(this.mboundView7);

        this.mboundView8 = (CatalogLearningCellBinding) bindings[8];
        setContainedBinding(this.mboundView8);

        this.mboundView9 = (CatalogLearningCellBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full pass over all eight cells.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is read under the lock that invalidateAll and executeBindings also use; the
        // cells are checked afterwards, outside it, and the first pending one ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView8.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used: it marks the binding as needing a pass, since there are
            // no variables to track separately.
            this.mDirtyFlags = 0x1L;
        }
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.mboundView5.invalidateAll();
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        this.mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the cells run, so an invalidation arriving while the cells
            // bind sets the bit again and causes another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView4);
        executeBindingsOn(this.mboundView5);
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
        executeBindingsOn(this.mboundView9);
    }
}
