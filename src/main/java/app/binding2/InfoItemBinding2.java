/*
 * Binds one info row by writing the info object's name into titleView. setInfoObject, or
 * setVariable with id 47, stores the object, sets bit 0x1 and requests a rebind. executeBindings
 * pushes the name when that bit or the full-invalidate bit 0x2 is set; a null object passes null
 * text.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class InfoItemBinding2 extends InfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3, the CircleImageView and a plain view, are found by id and receive no
        // data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428226, 2);
        sViewsWithIds.put(2131430701, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public InfoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InfoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.garrinix.util.CircleImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0, the ConstraintLayout root, is kept privately; its tag and titleView's are
        // cleared because neither view is in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // As a result, the first pass after construction sets the title even when no object
            // was given, to null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setInfoObject((com.garrinix.screens.workspace.data.moshi.InfoObject) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfoObject(@Nullable com.garrinix.screens.workspace.data.moshi.InfoObject infoObject) {
        this.infoObject = infoObject;
        // The lock pairs with the read-and-clear in executeBindings, so a change made during a
        // rebind is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together; bits set after this line schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoObjectName = null;
        com.garrinix.screens.workspace.data.moshi.InfoObject infoObject = this.infoObject;

        if ((dirtyFlags & 0x3L) != 0) {
                if (infoObject != null) {
                    infoObjectName = infoObject.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an object named "Team" shows Team, while a null object or a null name
            // passes null.
            TextViewBindingAdapter.setText(this.titleView, infoObjectName);
        }
    }
}
