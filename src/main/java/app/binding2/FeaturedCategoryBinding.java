/*
 * Binds a placeholder layout that includes eight copies of one shimmer cell layout. It has no
 * variables of its own and only drives the eight included cell bindings. invalidateAll,
 * hasPendingBindings and executeBindings each fan out to all eight children, so invalidating or
 * running this binding also refreshes every cell.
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

public class FeaturedCategoryBinding extends ShimmerBindingBase {
    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Twelve slots. Slot 1 is the parent of the eight includes, which land in slots 2 to 9;
        // the strings are the include tags' layout names, and each is paired with the same layout
        // resource.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(1,
                new String[]{"catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell",
                        "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell",
                        "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell",
                        "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.catalog_featured_category_shimmer_cell, R.layout.catalog_featured_category_shimmer_cell,
                        R.layout.catalog_featured_category_shimmer_cell, R.layout.catalog_featured_category_shimmer_cell,
                        R.layout.catalog_featured_category_shimmer_cell, R.layout.catalog_featured_category_shimmer_cell,
                        R.layout.catalog_featured_category_shimmer_cell, R.layout.catalog_featured_category_shimmer_cell});
        // Slots 10 and 11 are found by id; slot 0 is the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.shimmerLayout, 10);
        VIEWS_WITH_IDS.put(R.id.sectionTitle, 11);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout topRow;
    @NonNull
    private final LinearLayout bottomRow;
    /**
     * Each cell field holds the child binding of one include, in slot order 2 to 9.
     */
    @NonNull
    private final CatalogCellBinding shimmerCell1;
    @NonNull
    private final CatalogCellBinding shimmerCell2;
    @NonNull
    private final CatalogCellBinding shimmerCell3;
    @NonNull
    private final CatalogCellBinding shimmerCell4;
    @NonNull
    private final CatalogCellBinding shimmerCell5;
    @NonNull
    private final CatalogCellBinding shimmerCell6;
    @NonNull
    private final CatalogCellBinding shimmerCell7;
    @NonNull
    private final CatalogCellBinding shimmerCell8;

    public FeaturedCategoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private FeaturedCategoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[11], (AppCompatTextView) bindings[10]);
        dirtyFlags = -1L;
        topRow = (LinearLayout) bindings[0];
        topRow.setTag(null);
        bottomRow = (LinearLayout) bindings[1];
        bottomRow.setTag(null);
        shimmerCell1 = (CatalogCellBinding) bindings[2];
        // Registers each include as a contained binding, so the child's rebind requests go through
        // this binding.
        setContainedBinding(shimmerCell1);
        shimmerCell2 = (CatalogCellBinding) bindings[3];
        setContainedBinding(shimmerCell2);
        shimmerCell3 = (CatalogCellBinding) bindings[4];
        setContainedBinding(shimmerCell3);
        shimmerCell4 = (CatalogCellBinding) bindings[5];
        setContainedBinding(shimmerCell4);
        shimmerCell5 = (CatalogCellBinding) bindings[6];
        setContainedBinding(shimmerCell5);
        shimmerCell6 = (CatalogCellBinding) bindings[7];
        setContainedBinding(shimmerCell6);
        shimmerCell7 = (CatalogCellBinding) bindings[8];
        setContainedBinding(shimmerCell7);
        shimmerCell8 = (CatalogCellBinding) bindings[9];
        setContainedBinding(shimmerCell8);
        setRootTag(root);
        // The -1 mask is replaced with the single full-rebind bit, and every cell is invalidated
        // as well.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask first, then each cell in order; the first cell with
        // pending work makes the answer true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit this binding uses.
            dirtyFlags = 1L;
        }
        shimmerCell1.invalidateAll();
        shimmerCell2.invalidateAll();
        shimmerCell3.invalidateAll();
        shimmerCell4.invalidateAll();
        shimmerCell5.invalidateAll();
        shimmerCell6.invalidateAll();
        shimmerCell7.invalidateAll();
        shimmerCell8.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so there is nothing to handle.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // There are no variables: every id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding has nothing of its own to bind, so clearing the mask and running each
            // cell's pending bindings is the whole pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(shimmerCell1);
        executeBindingsOn(shimmerCell2);
        executeBindingsOn(shimmerCell3);
        executeBindingsOn(shimmerCell4);
        executeBindingsOn(shimmerCell5);
        executeBindingsOn(shimmerCell6);
        executeBindingsOn(shimmerCell7);
        executeBindingsOn(shimmerCell8);
    }
}
