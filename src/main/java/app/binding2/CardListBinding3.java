/*
 * Binds a fixed layout that declares no variables. The constructor maps four view slots, hands
 * them to the CardLayoutBinding superclass and marks the binding dirty. Each later executeBindings
 * pass only clears the dirty flags, because no expression in this layout depends on data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardListBinding3 extends CardLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.inputContainer, 1);
        CardListBinding3.sViewsWithIds.put(R.id.cb_ItemCardBeige, 2);
        CardListBinding3.sViewsWithIds.put(R.id.subTextLayout, 3);
    }
    
    public CardListBinding3(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree into a four-slot array. Slot 0 is the layout's tagged
        // view, and slots 1 to 3 come from the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, CardListBinding3.sIncludes, CardListBinding3.sViewsWithIds));
    }
    
    private CardListBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (CardView)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[0], (LinearLayout)bindings[1]);
        this.middleContainer.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports success for any id without storing anything, since there is nothing to bind.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
