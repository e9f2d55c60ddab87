/*
 * Binds a row of a title text and a RecyclerView, found through two ids mapped to slots 1 and 2,
 * with the root container in slot 0. It registers no observables and holds no variables, so the
 * dirty flag only records that the first executeBindings() is still due.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables: executeBindings() only clears the dirty flags, so nothing in the row is set from data
 * here.
 */
public class RecyclerRowBinding extends RecyclerTitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431020, 1);
        sViewsWithIds.put(2131430365, 2);
    }

    private final ConstraintLayout container;
    private long dirtyFlags = -1L;

    public RecyclerRowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views mapped by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Slot 2 goes in as the list and slot 1
        // as the title.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else is tracked. hasPendingBindings() stays true until executeBindings()
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value, so the call reports success even though no
        // view changes.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
