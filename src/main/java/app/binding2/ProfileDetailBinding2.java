/*
 * Binds a profile detail layout that includes a toolbar binding, infoView, and drives one of its
 * values. When expanded is false the toolbar is told to show navigation, and when it is true the
 * toolbar is told to hide it. setExpanded marks bit 0x2; executeBindings pushes !expanded into
 * infoView and then runs the toolbar's own pending bindings. The toolbar is local field 0, so its
 * changes return through onFieldChange as bit 0x1, and 0x4 is the full-rebind bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileDetailBinding2 extends ProfileHeaderBinding2 {
    /**
     * The include entry puts the binding inflated from layout_tablet_toolbar into slot 1. The
     * constructor passes that slot to the superclass as the ToolbarBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    
    static {
        sIncludes.setIncludes(0, 
            new String[] {"layout_tablet_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_tablet_toolbar});
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids for the remaining views. Slots 2 to 26, together with 0 and 1, fill all 27 slots
        // that mapBindings allocates.
        sViewsWithIds.put(R.id.experience_cell_title, 2);
        sViewsWithIds.put(R.id.layout_certifications_title, 3);
        sViewsWithIds.put(R.id.education_cell_title, 4);
        sViewsWithIds.put(R.id.guideline8, 5);
        sViewsWithIds.put(R.id.profile_picture, 6);
        sViewsWithIds.put(R.id.layoutButtons, 7);
        sViewsWithIds.put(R.id.experience_cell_description, 8);
        sViewsWithIds.put(R.id.guideline7, 9);
        sViewsWithIds.put(R.id.certifications_cell_title, 10);
        sViewsWithIds.put(R.id.location, 11);
        sViewsWithIds.put(R.id.experience_cell_icon, 12);
        sViewsWithIds.put(R.id.education_cell_icon, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.certifications_cell_description, 15);
        sViewsWithIds.put(R.id.relativeLayout, 16);
        sViewsWithIds.put(R.id.user_skills_title, 17);
        sViewsWithIds.put(R.id.education_cell_description, 18);
        sViewsWithIds.put(R.id.interests_title, 19);
        sViewsWithIds.put(R.id.teams_title, 20);
        sViewsWithIds.put(R.id.certifications_cell_icon, 21);
        sViewsWithIds.put(R.id.tags_list, 22);
        sViewsWithIds.put(R.id.experience_description2, 23);
        sViewsWithIds.put(R.id.experience_title, 24);
        sViewsWithIds.put(R.id.experience_year, 25);
        sViewsWithIds.put(R.id.badges_title, 26);
    }

    public ProfileDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProfileDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included toolbar. The casts are
        // positional and must follow the superclass constructor's parameter order.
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
        // Registers the toolbar binding as a child of this one, which makes it local field 0 in
        // onFieldChange.
        setContainedBinding(this.infoView);
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit only, dropping any pending 0x1 or 0x2; the 0x6 mask
                // in executeBindings still accepts 0x4.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so both layouts rebind from scratch.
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
        // Pending work in the toolbar counts as well, even when this binding's own flags are
        // clear.
        if (infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            // The cast unboxes a Boolean, so a null value throws NullPointerException and a
            // non-Boolean throws ClassCastException.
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
            // Local field 0 is the included toolbar binding; no other local field is handled.
            return onInfoView(((app.binding2.ToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onInfoView(app.binding2.ToolbarBinding InfoView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; any other id is ignored and returns false.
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
        boolean expanded = false;
        boolean expandedIsNotExpanded = false;

        // The field is read on every pass but is pushed only when 0x2 or 0x4 is set. For example,
        // setExpanded(true) sets 0x2, so the next pass calls setShowNavigation(false). A pass
        // caused only by 0x1 leaves the navigation flag alone.
        expanded = this.expanded;

        expandedIsNotExpanded = !expanded;
        if ((dirtyFlags & 0x6L) != 0) {
            this.infoView.setShowNavigation(expandedIsNotExpanded);
        }
        // Runs whatever the flags are, so toolbar changes that set only 0x1 still reach its views.
        executeBindingsOn(infoView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
