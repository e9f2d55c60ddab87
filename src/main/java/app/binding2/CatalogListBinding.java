/*
 * Holds the views of a list layout that has no variables or observed fields; the summary
 * container, text labels and recycler go to the superclass, and only the root LinearLayout is kept
 * here. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the
 * flags, so hasPendingBindings reports true only until the first pass runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CatalogListBinding extends ScoreSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Every slot from 1 to 7 is found by view id; slot 0 is the root.
        viewIds.put(2131429450, 1);
        viewIds.put(2131431175, 2);
        viewIds.put(2131431214, 3);
        viewIds.put(2131431208, 4);
        viewIds.put(2131431235, 5);
        viewIds.put(2131430380, 6);
        viewIds.put(2131431124, 7);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CatalogListBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 8 slots: the root at 0 plus the seven mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private CatalogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // 0x1 is the only flag bit this binding uses, and it only marks that a pass is due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags that keep hasPendingBindings
            // returning true.
            mDirtyFlags = 0;
        }
    }
}
