/*
 * Binds a layout with one mapped view, its root FrameLayout. Construction takes the root from slot
 * 0, clears its tag, attaches this binding and marks it dirty. The rebind that follows has nothing
 * to bind and only resets the flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout/tim_cell_vertical.xml, whose only mapped view is the root FrameLayout. It has no variables and no
 * bound expressions.
 */
public class TimCellVerticalBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout rootView;

    /**
     * Every bit is set initially; invalidateAll in the constructor leaves 0x1.
     */
    private long mDirtyFlags = -1L;

    public TimCellVerticalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root; there are no includes and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TimCellVerticalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root after its layout tag has been cleared.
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
