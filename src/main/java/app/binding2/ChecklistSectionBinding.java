/*
 * Binding for a panel that holds a header text and a recycler view inside a constraint layout
 * root. It declares no variables, so it only locates views and never writes to them. The
 * constructor maps the tree once and passes the header and the list to the superclass, with the
 * superclass's other three view slots set to null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The header and list fields are inherited from ListPanelBinding; only the root container is held
 * here.
 */
public class ChecklistSectionBinding extends ListPanelBinding {

    // Data Binding: included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // Data Binding: SparseIntArray of all views with @+id/ references
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the header and list ids to slots 1 and 2; slot 0 holds the root container, so
        // mapBindings is asked for three entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_panel_header, 1);
        sViewsWithIds.put(R.id.items_recycler_view, 2);
    }

    // Data Binding: views
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;

    // Data Binding: Invalidate flag
    private long mDirtyFlags = -1L;

    public ChecklistSectionBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Data Binding Constructor
    private ChecklistSectionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , null
                , null
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , null
        );
        // The root container is stored here because the superclass receives no view for it; its
        // tag is cleared, and then the root is tagged for this binding.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Invalidate flag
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
            // Sets bit 0x1. With nothing to bind, the next executeBindings just clears it, and
            // after that hasPendingBindings returns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flags under the lock; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
