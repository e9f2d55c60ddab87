/*
 * Binds an expandable list item. Five view ids go into slots 1 to 5 of a six-slot array filled by
 * mapBindings, the private constructor passes them to the superclass, and the root LinearLayout in
 * slot 0 is kept here. No variables exist, so the dirty flag only says whether an initial pass is
 * still owed. invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.R;

public class ExpandableListItemBinding extends ExpandableListBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.txtSubject, 2);
        sViewsWithIds.put(R.id.imgToggle, 3);
        sViewsWithIds.put(R.id.expandable, 4);
        sViewsWithIds.put(R.id.rlSearchResults, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ExpandableListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExpandableListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slot 4 (expandable), then 3, 5, 1 and 2, not the table order, so
        // a slot change must also change the matching cast.
        super(bindingComponent, root, 0
            , (com.garrinix.util.ExpandableLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings, because the invalidateAll call
     * in the constructor leaves a flag set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // With nothing to bind, every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
