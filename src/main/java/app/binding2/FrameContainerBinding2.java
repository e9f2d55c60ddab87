/*
 * Concrete binding for a layout whose only mapped view is its root FrameLayout, with no variables
 * and no observed fields. The public constructor maps the view tree into a one-slot array, and the
 * private constructor takes the root from slot 0. It then calls invalidateAll to schedule a
 * rebind. executeBindings only clears the dirty flag, so this binding makes no view updates of its
 * own.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding2 extends EmptyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Bit 0x1 marks a pending rebind. hasPendingBindings reports true until executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    public FrameContainerBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        1,
                        sIncludes,
                        sViewsWithIds));
    }

    private FrameContainerBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                0 );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the view's tag now that the view is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because invalidateAll and executeBindings write the flag under the same monitor,
        // so a read here never sees a half-finished update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
