/*
 * Binds the main dashboard, which embeds a toolbar layout as a nested binding. sIncludes places
 * that layout in slot 1 and sViewsWithIds assigns slots 2 to 26, all filled by mapBindings into a
 * 27-slot array. The one variable, expanded, is pushed inverted into the toolbar's
 * setShowNavigation during executeBindings, and then the toolbar's own pending bindings run. The
 * toolbar is watched as local field 0, so a change it reports marks this binding dirty, and
 * invalidateAll and hasPendingBindings also cascade to it so both objects stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.R;

public class MainDashboardBinding extends ProfileHeaderBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root: the include under it, named layout_tablet_toolbar, lands in slot 1
        // and is bound as a nested binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tablet_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_tablet_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428279, 2);
        sViewsWithIds.put(2131427759, 3);
        sViewsWithIds.put(2131428277, 4);
        sViewsWithIds.put(2131431701, 5);
        sViewsWithIds.put(2131429158, 6);
        sViewsWithIds.put(2131430579, 7);
        sViewsWithIds.put(2131428284, 8);
        sViewsWithIds.put(2131431702, 9);
        sViewsWithIds.put(2131428278, 10);
        sViewsWithIds.put(2131431700, 11);
        sViewsWithIds.put(2131429168, 12);
        sViewsWithIds.put(2131429169, 13);
        sViewsWithIds.put(2131431723, 14);
        sViewsWithIds.put(2131431725, 15);
        sViewsWithIds.put(2131431724, 16);
        sViewsWithIds.put(2131428958, 17);
        sViewsWithIds.put(2131428276, 18);
        sViewsWithIds.put(2131431706, 19);
        sViewsWithIds.put(2131432092, 20);
        sViewsWithIds.put(2131429167, 21);
        sViewsWithIds.put(2131431720, 22);
        sViewsWithIds.put(2131431722, 23);
        sViewsWithIds.put(2131431721, 24);
        sViewsWithIds.put(2131428887, 25);
        sViewsWithIds.put(2131428903, 26);
    }

    public MainDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private MainDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which is used for the toolbar
        // binding (see case 0 in onFieldChange).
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
            , (app.binding2.ToolbarBinding) bindings[1]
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
        // Links the toolbar binding to this one as its container before the first invalidateAll
        // reaches it.
        this.setContainedBinding(this.infoView);
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well means a full rebind also refreshes the embedded layout.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            // The Boolean is unboxed for setExpanded, so a null value throws a
            // NullPointerException.
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Besides storing the value, raises flag 0x2 so the next pass recomputes the toolbar's
     * navigation state, and notifies listeners of id 59.
     */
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
                return onLoadingStateChanged((app.binding2.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the toolbar reported a change to all of its properties. Only that case sets
     * flag 0x1; any other id returns false and triggers nothing.
     */
    private boolean onLoadingStateChanged(app.binding2.ToolbarBinding infoViewBinding, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.expanded;
        // Mask 0x6 covers the expanded flag and the full-rebind flag. For example, after
        // invalidateAll (0x4) with expanded false, showNavigation becomes true. A toolbar-only
        // change (0x1) leaves it alone.
        boolean getExpandedInverse = (dirtyFlags & 0x6L) != 0 ? !expanded : false;
        if ((dirtyFlags & 0x6L) != 0) {
            this.infoView.setShowNavigation(getExpandedInverse);
        }
        // Runs unconditionally, so the toolbar gets its own pass even when none of this binding's
        // flags are set.
        executeBindingsOn(infoView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoView
        flag 1 (0x2L): expanded
        flag 2 (0x4L): null
    flag mapping end*/
}
