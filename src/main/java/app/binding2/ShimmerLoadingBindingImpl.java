/*
 * Maps a LinearLayout root, a header text view and a ShimmerFrameLayout into a three-slot array
 * and passes the two children to the ShimmerBinding constructor; no variables are bound.
 * mDirtyFlags is the only state. invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0.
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

public class ShimmerLoadingBindingImpl extends ShimmerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // header takes slot 1 and append takes slot 2, because mapBindings keeps slot 0 for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.append, 2);
    }

    @NonNull
    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public ShimmerLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShimmerLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first, as the ShimmerFrameLayout, and slot 1 second, as the
        // AppCompatTextView. The argument order follows the ShimmerBinding constructor, not the
        // slot numbers.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[2], (AppCompatTextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
