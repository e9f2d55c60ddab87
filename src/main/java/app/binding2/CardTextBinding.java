/*
 * Concrete data binding for a layout that holds a single TextView, which is handed to LabelBinding
 * as its label. It declares no variables and observes no fields, so its dirty flag only records
 * whether a rebind has been requested: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardTextBinding extends LabelBinding {

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings; every read and write happens while holding the lock on this.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public CardTextBinding(DataBindingComponent context, View root) {
        // mapBindings fills a one-element array, whose index 0 becomes the label passed to the
        // base constructor.
        this(context, root, ViewDataBinding.mapBindings(context, root, 1, includes,
                viewsWithIds));
    }

    private CardTextBinding(DataBindingComponent context, final View root, Object[] bindings) {
        super(context, root, 0
                , (TextView) bindings[0]
        );
        // Clears the binding tag on the label once the view has been mapped.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and ignores the value, because this layout has no variable to store.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private static final SparseIntArray viewsWithIds;
    static {
        final SparseIntArray viewIdValues = null;
        viewsWithIds = viewIdValues;    }

    /**
     * Only clears the flag; no view is written here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
