/*
 * Concrete binding for a shimmer loading screen that nests eight copies of the catalog learning
 * shimmer cell layout. mapBindings fills a twelve-slot array. Slot 0 is the outer container, slot
 * 1 the container holding the includes and slots 2 to 9 the included cell bindings. Slots 10 and
 * 11 hold the title text and shimmer frame passed to the parent. Invalidation, pending checks and
 * binding passes all cascade from this binding into each nested cell binding, so the whole tree is
 * refreshed together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;

public class CatalogLearningShimmerBindingImpl extends ShimmerLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 must equal the slot count given to mapBindings, since the include table is
        // indexed by slot.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Registers, under parent slot 1, eight include tags that all name the same cell layout,
        // placed into slots 2 through 9 in array order; the three arrays must stay the same length
        // and aligned position by position.
        sIncludes.setIncludes(1, 
            new String[] {"catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell", "catalog_learning_shimmer_cell"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.catalog_learning_shimmer_cell, R.layout.catalog_learning_shimmer_cell, R.layout.catalog_learning_shimmer_cell, R.layout.catalog_learning_shimmer_cell, R.layout.catalog_learning_shimmer_cell, R.layout.catalog_learning_shimmer_cell, R.layout.catalog_learning_shimmer_cell, R.layout.catalog_learning_shimmer_cell});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 and 11 come after the include slots; every slot number must be unique and below
        // 12.
        sViewsWithIds.put(R.id.title_shimmer_text, 10);
        sViewsWithIds.put(R.id.shimmer_frame_layout, 11);
    }
    @NonNull
    private final LinearLayout loadingContainer;
    @NonNull
    private final LinearLayout contentContainer;
    @NonNull
    private final CatalogLearningCellBinding cellOne;
    @NonNull
    private final CatalogLearningCellBinding cellThree;
    @NonNull
    private final CatalogLearningCellBinding cellTwo;
    @NonNull
    private final CatalogLearningCellBinding cellFour;
    @NonNull
    private final CatalogLearningCellBinding cellFive;
    @NonNull
    private final CatalogLearningCellBinding cellSix;
    @NonNull
    private final CatalogLearningCellBinding cellSeven;
    @NonNull
    private final CatalogLearningCellBinding cellEight;
    /**
     * Starts with every bit set so the binding reads as pending before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public CatalogLearningShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CatalogLearningShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the shimmer frame (slot 11) and the title text (slot 10) go to the parent; the
        // containers and nested bindings are kept as private fields below.
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[11]
            , (AppCompatTextView) bindings[10]
            );
        this.loadingContainer = (LinearLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.cellOne = (CatalogLearningCellBinding) bindings[2];
        // setContainedBinding records this binding as the container of each nested cell binding;
        // each field reads the slot written next to it, so cellThree takes slot 3 and cellTwo slot
        // 4.
        setContainedBinding(cellOne);
        this.cellThree = (CatalogLearningCellBinding) bindings[3];
        setContainedBinding(cellThree);
        this.cellTwo = (CatalogLearningCellBinding) bindings[4];
        setContainedBinding(cellTwo);
        this.cellFour = (CatalogLearningCellBinding) bindings[5];
        setContainedBinding(cellFour);
        this.cellFive = (CatalogLearningCellBinding) bindings[6];
        setContainedBinding(cellFive);
        this.cellSix = (CatalogLearningCellBinding) bindings[7];
        setContainedBinding(cellSix);
        this.cellSeven = (CatalogLearningCellBinding) bindings[8];
        setContainedBinding(cellSeven);
        this.cellEight = (CatalogLearningCellBinding) bindings[9];
        setContainedBinding(cellEight);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's single dirty bit, then invalidates every nested cell before
                // requesting one rebind, so the next pass finds work in all nine bindings.
                mDirtyFlags = 0x1L;
        }
        cellOne.invalidateAll();
        cellThree.invalidateAll();
        cellTwo.invalidateAll();
        cellFour.invalidateAll();
        cellFive.invalidateAll();
        cellSix.invalidateAll();
        cellSeven.invalidateAll();
        cellEight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the nested cells in field order and returns on the first one with work; false
        // means this binding and all eight cells have nothing pending.
        if (cellOne.hasPendingBindings()) {
            return true;
        }
        if (cellThree.hasPendingBindings()) {
            return true;
        }
        if (cellTwo.hasPendingBindings()) {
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
        // Accepts every variable id and returns true without storing anything; this binding holds
        // no variable fields of its own.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags first, then runs each nested cell's pending bindings in
            // the same pass, in field order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cellOne);
        executeBindingsOn(cellThree);
        executeBindingsOn(cellTwo);
        executeBindingsOn(cellFour);
        executeBindingsOn(cellFive);
        executeBindingsOn(cellSix);
        executeBindingsOn(cellSeven);
        executeBindingsOn(cellEight);
    }

}
