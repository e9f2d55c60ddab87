/*
 * Binds a layout whose only tracked child is a RecyclerView, with no variables. mapBindings fills
 * a two-slot array; the constructor passes slot 1 to RecyclerBinding2 and keeps slot 0 as the
 * root. It then tags the root with this binding and schedules one pass, which only clears the
 * dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerBinding3 extends RecyclerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // transcript_recycler maps to slot 1, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.transcript_recycler, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public RecyclerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // initialize root
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a pass as owed until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // No values are bound, so the pass ends once the flag is cleared.
            this.dirtyFlags = 0;
        }
    }
}
