/*
 * Binding for a card layout with no variables. It locates the card and its five child views,
 * passes them to ShimmerCellBinding and then only tracks whether a rebind is pending.
 * executeBindings writes nothing to any view. The card's look therefore comes from the layout
 * itself or from code that uses the exposed fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScoreCardBinding extends ShimmerCellBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is ever set (by invalidateAll), and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All five child views are found by id into slots 1 to 5. Only the card at slot 0 is a
        // tagged view, which is why it alone has its tag cleared.
        sViewsWithIds.put(2131429041, 1);
        sViewsWithIds.put(2131431311, 2);
        sViewsWithIds.put(2131431262, 3);
        sViewsWithIds.put(2131431157, 4);
        sViewsWithIds.put(2131427877, 5);
    }

    public ScoreCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the card plus its five id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slot 5 first and slot 0 third. The order must follow the
        // base parameter list, not the slot numbers.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        // Schedules one bind that does nothing but clear the pending flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
