/*
 * Binds a card layout whose ConstraintLayout root holds a single text view found by ID. It has no
 * variables and observes no fields. Its dirty flag therefore only marks a pending pass, and
 * executeBindings simply clears it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextCardBinding extends TextCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The text view goes to slot 1 of the two-slot array, which the constructor hands to the
        // base class; slot 0 is the root layout.
        viewsWithIds.put(com.garrinix.lxp_android.R.id.text, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layout;

    public TextCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private TextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root once the reference is held.
        this.layout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set, so the binding reports pending work until its first pass.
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
            // With no variables declared, nothing is stored and every ID returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
