/*
 * Binds a layout whose root is a ConstraintLayout to three child views, with no data variables.
 * The public constructor has mapBindings walk the root's view tree into a four-slot array: slot 0
 * holds the root, and slots 1 to 3 are filled from the id table. The private constructor passes
 * those slots to the parent type and starts with a full invalidation. A dirty-flag word, read and
 * written under the instance lock, records whether a rebind is pending.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChipGroupBinding2 extends ChipGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry sends one view id to an array slot, and the slots here run 3, 2, 1. The array
        // therefore needs length 4, with slot 0 left for the root.
        sViewsWithIds.put(2131428215, 3);
        sViewsWithIds.put(2131430666, 2);
        sViewsWithIds.put(2131431311, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChipGroupBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChipGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: slot 3 becomes the chip group, then slot 2 and slot 1
        // become text views. Reordering these arguments would put the wrong view into each parent
        // field.
        super(bindingComponent, root, 0
            , (com.garrinix.util.custom_ui.AppChipGroup) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
}
