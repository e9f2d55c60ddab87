/*
 * Binds a search panel layout that declares no variables of its own. mapBindings fills nine slots:
 * slot 0 is the root, and slots 1 to 8 come from the ids listed below. The constructor hands those
 * slots to the superclass in that class's parameter order, not in slot order. Rebinding only
 * clears the dirty flags, so the views are never changed from here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TeamListBinding extends SearchPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id is given its own slot from 1 to 8, and the constructor reads each slot exactly once.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(2131428589, 1);
        viewIndexes.put(2131429479, 2);
        viewIndexes.put(2131428599, 3);
        viewIndexes.put(2131429071, 4);
        viewIndexes.put(2131432117, 5);
        viewIndexes.put(2131427943, 6);
        viewIndexes.put(2131430363, 7);
        viewIndexes.put(2131431217, 8);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public TeamListBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are needed for the root plus the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIndexes));
    }

    private TeamListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order, 6, 1, 3, 4, 2, 7, 8, 5, to match the superclass
        // parameters. Changing either list requires changing the other.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[1]
                , (AppCompatEditText) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (View) bindings[5]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Only bit 1 exists here, because there is no variable to track separately.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass just marks everything clean, which makes
        // hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
