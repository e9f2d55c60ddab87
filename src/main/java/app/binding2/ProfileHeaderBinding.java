/*
 * Binds a user header layout with three id-mapped views plus its ConstraintLayout root.
 * setVariable routes id 47 to setViewModel, which only stores the ListItem; invalidateAll marks
 * bit 2 and requests a rebind, and executeBindings clears the flags without writing to any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.model2.ListItem;

import com.garrinix.util.CircleImageView;

public class ProfileHeaderBinding extends UserHeaderBinding {
    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps the binding pending until invalidateAll sets bit 2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.user_id, 2);
        sViewsWithIds.put(R.id.user_photo, 3);
    }

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the ids registered above at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable does not belong to this
        // layout.
        if (47 == variableId) {
            this.setViewModel((ListItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListItem viewModel) {
        // No dirty bit is set and no rebind is requested, so storing a model does not by itself
        // touch the views.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
