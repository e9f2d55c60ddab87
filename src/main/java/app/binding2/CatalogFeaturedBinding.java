/*
 * Binds a layout variant that holds only its root view and has no variables or expressions, so all
 * its work is keeping a dirty flag. The public constructor has mapBindings fill a one-slot array
 * with the root and passes it to the private constructor. That constructor clears the root's tag,
 * stores this binding on the root and marks it dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags, and each touches it under the binding's own lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the layout variant of catalog_ribbon_featured_category_shimmer.xml. That variant holds only the root, so every view
 * field of ShimmerBindingBase stays null.
 */
public class CatalogFeaturedBinding extends ShimmerBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CatalogFeaturedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CatalogFeaturedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , null, null
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
