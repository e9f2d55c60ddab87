/*
 * Binds a layout that holds a ComposeView, a divider, a RecyclerView and a ProgressBar, with no
 * variables and no binding expressions. mapBindings puts the views into a five-slot array by id.
 * The constructor passes them to ComposeListBinding, tags the root with this binding, and calls
 * invalidateAll. The pass that call schedules only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DividerComposeBinding extends ComposeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers fixed here must agree with the casts below. For example, main_divider at
        // slot 2 is cast to MaterialDivider and passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_compose_view, 1);
        sViewsWithIds.put(R.id.main_divider, 2);
        sViewsWithIds.put(R.id.list_recycler, 3);
        sViewsWithIds.put(R.id.list_progress_bar, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DividerComposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DividerComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects divider, ComposeView, progress bar, then list, which is the slot
        // order 2, 1, 4, 3.
        super (bindingComponent, root, 0,
            (com.google.android.material.divider.MaterialDivider) bindings[2],
            (androidx.compose.ui.platform.ComposeView) bindings[1],
            (android.widget.ProgressBar) bindings[4],
            (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // initialize root
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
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
                // Setting the single bit makes hasPendingBindings true until the next pass.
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
            // Nothing is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
