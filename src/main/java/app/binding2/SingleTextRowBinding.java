/*
 * Attaches a single text view from a ConstraintLayout row to TextViewBinding without binding any
 * data. The view with id value sits in slot 1 and the root in slot 0, so mapBindings gets a count
 * of 2. The dirty flag only records whether the first pass has run: invalidateAll() sets 0x1, and
 * executeBindings() clears it without writing any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.R;

public class SingleTextRowBinding extends TextViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.value, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit dirty, until invalidateAll() in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SingleTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextRowBinding(DataBindingComponent bindingComponent,
                                 @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localVariableIndex, Object variable, int bindingVariableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock used to write the flag.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, as the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

}
