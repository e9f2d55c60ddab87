/*
 * Binds a layout that declares no variables. The constructor gathers four views into slots, passes
 * them to the parent binding and marks the binding dirty. A later rebind only clears that mark,
 * because executeBindings writes nothing to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;

public class CardListBinding2 extends CardLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Maps three child view ids to slots 1 to 3 of the bindings array. Slot 0 has no entry
        // because it holds the tagged root view, which becomes middleContainer.
        viewIdMap.put(2131430547, 1);
        viewIdMap.put(2131428108, 2);
        viewIdMap.put(2131429464, 3);
    }

    public CardListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the root in slot 0 plus the three mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private CardListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
                );
        // Clears the tag on the root view once its slot is filled. setRootTag then records this
        // binding on the root.
        this.middleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate flag for each variables
    private long	pendingFlags	    = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist in this layout, so nothing is stored and every id, known or not,
            // gets true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
