/*
 * Data binding for a list layout holding a RecyclerView, a progress bar and a text view. It has no
 * bound variables, so its binding pass only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerProgressBinding extends ListLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All three views are found by id and land in slots 1 to 3 of the four-slot array; slot 0
        // is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public RecyclerProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts take the RecyclerView, progress bar and text view from
        // slots 2, 3 and 1 in the order the superclass expects.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (ProgressBar) bindings[3], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // The single flag only records that a pass is owed.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, and clearing the flag makes hasPendingBindings return false after the
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
