/*
 * Captures a list screen's views into the base class fields: a recycler view, a linear layout and
 * two text views. The slot 0 frame root is kept in a private field because the base has no
 * parameter for it. Nothing is bound to the views, so the single dirty bit only records that a
 * rebind was requested.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PageListBinding extends RecyclerListBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Four ids map to slots 1 to 4; slot 0 is the frame root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Distinct from the constructor's View parameter of the same name, which is why the
     * constructor writes this.root.
     */
    @NonNull
    private final FrameLayout root;
    /**
     * All bits set, so the binding is pending until the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public PageListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the frame root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private PageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's order: the slot 4 recycler view first, then
        // slots 1 to 3.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Uses the View parameter, not the field, to tag the inflated root.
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
            // Sets the single dirty bit, replacing any earlier value.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the bit; no view is written.
            dirtyFlags = 0L;
        }
    }

    static {
        // Filled at class load, before the constructor's mapBindings reads it.
        viewIdMap.put(2131429998, 1);
        viewIdMap.put(2131431879, 2);
        viewIdMap.put(2131431976, 3);
        viewIdMap.put(2131428128, 4);
    }
}
