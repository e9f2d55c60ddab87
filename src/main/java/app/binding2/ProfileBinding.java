/*
 * Binds a profile screen whose only variable, expanded, decides whether the included toolbar shows
 * navigation. setExpanded stores the flag, marks it dirty and requests a rebind. executeBindings
 * reads and clears the flags under the lock on this and passes the inverse of expanded to the
 * toolbar binding. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * toolbar binding, so both are rebound and reported together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Profile binding with 27 slots. Slot 0 is the root LinearLayout, held as listLayout, and slot 1
 * is the included toolbar binding. The field infoView holds that toolbar binding, not the root
 * view. Flags: 0x1 toolbar changed, 0x2 expanded, 0x4 full rebind.
 */
public class ProfileBinding extends ProfileHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The root, the toolbar slot and the 25 views mapped below, in slots 2 to 26, make up the
        // 27 slots.
        includes = new ViewDataBinding.IncludedLayouts(27);
        includes.setIncludes(0
            , new String[] {"layout_tablet_toolbar"}
            , new int[] {1}
            , new int[] {2131624421});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131428279, 2);
        viewsWithIds.put(2131427759, 3);
        viewsWithIds.put(2131428277, 4);
        viewsWithIds.put(2131431701, 5);
        viewsWithIds.put(2131429158, 6);
        viewsWithIds.put(2131430579, 7);
        viewsWithIds.put(2131428284, 8);
        viewsWithIds.put(2131431702, 9);
        viewsWithIds.put(2131428278, 10);
        viewsWithIds.put(2131431700, 11);
        viewsWithIds.put(2131429168, 12);
        viewsWithIds.put(2131429169, 13);
        viewsWithIds.put(2131431723, 14);
        viewsWithIds.put(2131431725, 15);
        viewsWithIds.put(2131431724, 16);
        viewsWithIds.put(2131428958, 17);
        viewsWithIds.put(2131428276, 18);
        viewsWithIds.put(2131431706, 19);
        viewsWithIds.put(2131432092, 20);
        viewsWithIds.put(2131429167, 21);
        viewsWithIds.put(2131431720, 22);
        viewsWithIds.put(2131431722, 23);
        viewsWithIds.put(2131431721, 24);
        viewsWithIds.put(2131428887, 25);
        viewsWithIds.put(2131428903, 26);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    @SuppressWarnings({"UnnecessaryLocalVariable"})

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (com.garrinix.util.CircleImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (com.garrinix.util.CircleImageView) bindings[13]
            , (ToolbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[20]
        );
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.infoView);
        // Clears the root view's tag before setRootTag ties root to this binding.
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind reaches its own views.
        infoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, since executeBindings runs it through
        // executeBindingsOn.
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            // The cast unboxes a Boolean. A null variable throws NullPointerException and a
            // non-Boolean throws ClassCastException; any other id returns false.
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, the one observed field given the count of
                // 1 passed to super.
                return onToolbarChange((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets 0x1 and reports a change. 0x1 lies outside the 0x6 mask, so it
            // only leads to a pass that runs the toolbar's own bindings.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass
            // bring on another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expandedNot = false;
        boolean expanded = this.expanded;

        // The 0x6 mask covers both the expanded bit and the full-rebind bit. Example: after
        // invalidateAll while expanded is false, flags are 0x4 and the toolbar gets
        // setShowNavigation(true). A later setExpanded(true) gives 0x2 and
        // setShowNavigation(false).
        if ((dirtyFlags & 0x6L) != 0) {
            expandedNot = !expanded;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.infoView.setShowNavigation(expandedNot);
        }
        // Runs the toolbar's pending bindings after its navigation flag has been set above.
        executeBindingsOn(infoView);
    }
    /* flag mapping
        flag 0 (0x1L): infoView
        flag 1 (0x2L): expanded
        flag 2 (0x4L): null
    flag mapping end*/
}
