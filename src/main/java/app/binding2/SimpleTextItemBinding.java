/*
 * Data binding for a constraint-layout row with one text view found by id. It binds no variables,
 * so its dirty flag only marks whether a pass is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextItemBinding extends TextOnlyBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // The text view with this id is placed in slot 1 of the two-slot mapped array; slot 0 is
        // the root layout.
        sViewsWithIds.put(2131431124, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at all ones, so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public SimpleTextItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SimpleTextItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // root view
        setRootTag(root);

        // request rebind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set but stores nothing; executeBindings reads no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; no view value is set here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
