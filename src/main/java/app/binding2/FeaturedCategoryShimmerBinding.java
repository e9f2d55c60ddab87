/*
 * Binds a shimmer placeholder layout made of eight copies of one included cell layout inside a
 * single container, with a shimmer frame and a text view passed to the superclass. The constructor
 * registers each cell as a contained child and then invalidates everything. hasPendingBindings,
 * invalidateAll and executeBindings each handle this binding's flags and then the eight children
 * in the same fixed order, so changing the number of cells means changing the include table, the
 * fields, the constructor and all three methods together. No variables are bound here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FeaturedCategoryShimmerBinding extends ShimmerBindingBase {

    /**
     * Uses 12 slots: the root at 0, the container at 1, the eight cells at 2 to 9, and two views
     * found by id at 10 and 11.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // All eight includes sit inside slot 1 and use the same layout, so mapBindings returns a
        // separate binding for each of slots 2 to 9.
        includes.setIncludes(1,
                new String[]{"catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell", "catalog_featured_category_shimmer_cell"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019, 2131624019});
        viewIds.put(2131431311, 10);
        viewIds.put(2131430729, 11);
    }

    private final LinearLayout mboundView0;
    private final CatalogCellBinding layoutTrending0;
    private final CatalogCellBinding layoutTrending1;
    private final CatalogCellBinding layoutTrending2;
    private final CatalogCellBinding layoutTrending3;
    private final CatalogCellBinding layoutTrending4;
    private final CatalogCellBinding layoutTrending5;
    private final CatalogCellBinding layoutTrending6;
    private final CatalogCellBinding layoutTrending7;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FeaturedCategoryShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private FeaturedCategoryShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 goes to the superclass as the shimmer frame and slot 10 as the text view.
        super(bindingComponent, root, 0
                , (ShimmerFrameLayout) bindings[11]
                , (AppCompatTextView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.layoutTrending0 = (CatalogCellBinding) bindings[2];
        // Each cell is cast from its slot and registered as contained before invalidateAll below
        // calls into it.
        setContainedBinding(this.layoutTrending0);
        this.layoutTrending1 = (CatalogCellBinding) bindings[3];
        setContainedBinding(this.layoutTrending1);
        this.layoutTrending2 = (CatalogCellBinding) bindings[4];
        setContainedBinding(this.layoutTrending2);
        this.layoutTrending3 = (CatalogCellBinding) bindings[5];
        setContainedBinding(this.layoutTrending3);
        this.layoutTrending4 = (CatalogCellBinding) bindings[6];
        setContainedBinding(this.layoutTrending4);
        this.layoutTrending5 = (CatalogCellBinding) bindings[7];
        setContainedBinding(this.layoutTrending5);
        this.layoutTrending6 = (CatalogCellBinding) bindings[8];
        setContainedBinding(this.layoutTrending6);
        this.layoutTrending7 = (CatalogCellBinding) bindings[9];
        setContainedBinding(this.layoutTrending7);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child with pending work; the children after it are not checked.
        if (layoutTrending0.hasPendingBindings()) {
            return true;
        }
        if (layoutTrending1.hasPendingBindings()) {
            return true;
        }
        if (layoutTrending2.hasPendingBindings()) {
            return true;
        }
        if (layoutTrending3.hasPendingBindings()) {
            return true;
        }
        if (layoutTrending4.hasPendingBindings()) {
            return true;
        }
        if (layoutTrending5.hasPendingBindings()) {
            return true;
        }
        if (layoutTrending6.hasPendingBindings()) {
            return true;
        }
        if (layoutTrending7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each cell is invalidated so that its own bindings rerun on the next pass.
        layoutTrending0.invalidateAll();
        layoutTrending1.invalidateAll();
        layoutTrending2.invalidateAll();
        layoutTrending3.invalidateAll();
        layoutTrending4.invalidateAll();
        layoutTrending5.invalidateAll();
        layoutTrending6.invalidateAll();
        layoutTrending7.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are only cleared: this binding writes no views of its own, and bit 0x1
            // only marks that a pass is due.
            mDirtyFlags = 0;
        }
        // Children run in slot order, each through executeBindingsOn, even when this binding's
        // flags were already clear.
        executeBindingsOn(layoutTrending0);
        executeBindingsOn(layoutTrending1);
        executeBindingsOn(layoutTrending2);
        executeBindingsOn(layoutTrending3);
        executeBindingsOn(layoutTrending4);
        executeBindingsOn(layoutTrending5);
        executeBindingsOn(layoutTrending6);
        executeBindingsOn(layoutTrending7);
    }
}
