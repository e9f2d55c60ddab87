/*
 * Binds a loading placeholder layout. It has a LinearLayout root, a second LinearLayout holding
 * twelve included copies of one shimmer cell layout, and two views passed to
 * ShimmerLoadingBinding. mapBindings fills a sixteen-slot array from two tables: one places the
 * included cells in slots 2 to 13, the other places two views by id in slots 14 and 15. Each
 * cell's CatalogLearningCellBinding is registered as a child. invalidateAll, hasPendingBindings
 * and executeBindings act first on this binding's flags and then on each cell in slot order.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerListBinding2 extends ShimmerLoadingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, matching the array size later requested from mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 1, the content container, is named as the parent of the includes. The three arrays
        // line up by position, so the nth layout name, nth slot and nth layout resource describe
        // one cell, and all twelve cells use the same layout.
        sIncludes.setIncludes(1,
            new String[] {"catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022,
                2131624022});
        // These two ids fill the slots after the includes. Slot 15 becomes the ShimmerFrameLayout
        // and slot 14 the text view passed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131431311, 14);
        sViewsWithIds.put(2131430729, 15);
    }
    @NonNull
    private final android.widget.LinearLayout headerContainer;
    @NonNull
    private final android.widget.LinearLayout contentContainer;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell0;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell1;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell2;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell3;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell4;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell5;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell6;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell7;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell8;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell9;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell10;
    @NonNull
    private final CatalogLearningCellBinding shimmerCell11;

    public ShimmerListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShimmerListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        // Cell fields are not numbered by slot: cell 0 sits in slot 2, cells 4 to 11 in slots 3 to
        // 10, and cells 1 to 3 in slots 11 to 13. setContainedBinding registers each one with this
        // binding as its parent.
        this.shimmerCell0 = (CatalogLearningCellBinding) bindings[2];
        setContainedBinding(this.shimmerCell0);
        this.shimmerCell1 = (CatalogLearningCellBinding) bindings[11];
        setContainedBinding(this.shimmerCell1);
        this.shimmerCell2 = (CatalogLearningCellBinding) bindings[12];
        setContainedBinding(this.shimmerCell2);
        this.shimmerCell3 = (CatalogLearningCellBinding) bindings[13];
        setContainedBinding(this.shimmerCell3);
        this.shimmerCell4 = (CatalogLearningCellBinding) bindings[3];
        setContainedBinding(this.shimmerCell4);
        this.shimmerCell5 = (CatalogLearningCellBinding) bindings[4];
        setContainedBinding(this.shimmerCell5);
        this.shimmerCell6 = (CatalogLearningCellBinding) bindings[5];
        setContainedBinding(this.shimmerCell6);
        this.shimmerCell7 = (CatalogLearningCellBinding) bindings[6];
        setContainedBinding(this.shimmerCell7);
        this.shimmerCell8 = (CatalogLearningCellBinding) bindings[7];
        setContainedBinding(this.shimmerCell8);
        this.shimmerCell9 = (CatalogLearningCellBinding) bindings[8];
        setContainedBinding(this.shimmerCell9);
        this.shimmerCell10 = (CatalogLearningCellBinding) bindings[9];
        setContainedBinding(this.shimmerCell10);
        this.shimmerCell11 = (CatalogLearningCellBinding) bindings[10];
        setContainedBinding(this.shimmerCell11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Cells are invalidated in slot order 2 through 13, which is why the field numbers run 0,
        // then 4 to 11, then 1 to 3. This binding's own flag is set first under the lock, and
        // requestRebind comes only after every cell has been marked.
        shimmerCell0.invalidateAll();
        shimmerCell4.invalidateAll();
        shimmerCell5.invalidateAll();
        shimmerCell6.invalidateAll();
        shimmerCell7.invalidateAll();
        shimmerCell8.invalidateAll();
        shimmerCell9.invalidateAll();
        shimmerCell10.invalidateAll();
        shimmerCell11.invalidateAll();
        shimmerCell1.invalidateAll();
        shimmerCell2.invalidateAll();
        shimmerCell3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first pending source, checking this binding's flags and then each
        // cell in slot order. It returns false only when all thirteen are clear.
        if (shimmerCell0.hasPendingBindings()) {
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
        if (shimmerCell1.hasPendingBindings()) {
            return true;
        }
        if (shimmerCell2.hasPendingBindings()) {
            return true;
        }
        if (shimmerCell3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id and value are reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This binding's flags are cleared before the cells run; executeBindingsOn then updates
        // each cell in slot order.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(shimmerCell0);
        executeBindingsOn(shimmerCell4);
        executeBindingsOn(shimmerCell5);
        executeBindingsOn(shimmerCell6);
        executeBindingsOn(shimmerCell7);
        executeBindingsOn(shimmerCell8);
        executeBindingsOn(shimmerCell9);
        executeBindingsOn(shimmerCell10);
        executeBindingsOn(shimmerCell11);
        executeBindingsOn(shimmerCell1);
        executeBindingsOn(shimmerCell2);
        executeBindingsOn(shimmerCell3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
