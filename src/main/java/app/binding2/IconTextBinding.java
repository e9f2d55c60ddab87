/*
 * Data binding for an icon-and-text list item that keeps only view references and binds no
 * variables. The constructor maps the inflated layout into a five-slot array, hands the typed
 * views to the parent constructor, then marks everything dirty. executeBindings has no expressions
 * to apply and only clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTextBinding extends ListItemBinding3 {
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps child view IDs to slots 1 to 4 of the bindings array; slot 0, absent here, is taken by
     * the root and cast to ConstraintLayout below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131432092, 1);
        sViewsWithIds.put(2131429041, 2);
        sViewsWithIds.put(2131431020, 3);
        sViewsWithIds.put(2131429091, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public IconTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (View) bindings[1]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction, and after each invalidateAll, until executeBindings runs, since
     * nothing else here sets a flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
