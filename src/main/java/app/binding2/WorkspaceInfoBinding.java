/*
 * Binds a scrolling info panel built from four included section layouts, each a TitleBinding, and
 * sets each section's title from one of four string variables. This outer binding passes
 * invalidation, pending-binding checks and the lifecycle owner on to all four child bindings.
 * After updating the titles it runs each child's bindings, so the whole tree settles in one pass.
 * Each string setter sets its own dirty bit, and invalidateAll sets 0x100, which every title
 * branch accepts.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class WorkspaceInfoBinding extends AbstractInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four includes of the same layout resource sit inside the view at slot 1 and fill slots 2
        // through 5. sViewsWithIds adds four more views at slots 6 through 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"infolist_section_workspace", "infolist_section_workspace", "infolist_section_workspace", "infolist_section_workspace"},
            new int[] {2,3,4,5},
            new int[] {2131624290,
                2131624290,
                2131624290,
                2131624290});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431069, 6);
        sViewsWithIds.put(2131431070, 7);
        sViewsWithIds.put(2131431071, 8);
        sViewsWithIds.put(2131431072, 9);
    }
    // views
    private final NestedScrollView mboundView0;
    private final ConstraintLayout mboundView1;

    // State variable
    private long mDirtyFlags = -1L;

    /**
     * Passes 10 as the size of the view array, covering the root, the inner layout, four includes
     * and four plain views.
     */
    public WorkspaceInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkspaceInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, one per child binding, which onFieldChange
        // handles as slots 0 through 3.
        super(bindingComponent, root, 4
            , (TitleBinding) bindings[3]
            , (TitleBinding) bindings[4]
            , (TitleBinding) bindings[5]
            , (TitleBinding) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Each child is registered with this binding as its containing binding, so a rebind the
        // child requests is routed through this one.
        setContainedBinding(this.switchOne);
        setContainedBinding(this.switchTwo);
        setContainedBinding(this.switchThree);
        setContainedBinding(this.switchFour);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while any child has pending work, so a caller waiting for the panel to settle
        // waits for the sections as well.
        if (switchFour.hasPendingBindings()) {
            return true;
        }
        if (switchOne.hasPendingBindings()) {
            return true;
        }
        if (switchTwo.hasPendingBindings()) {
            return true;
        }
        if (switchThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so a full rebind redraws every section and not just
        // its title.
        switchFour.invalidateAll();
        switchOne.invalidateAll();
        switchTwo.invalidateAll();
        switchThree.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionFour((TitleBinding) object, fieldId);
            case 1 :
                return onChangeSectionOne((TitleBinding) object, fieldId);
            case 2 :
                return onChangeSectionTwo((TitleBinding) object, fieldId);
            case 3 :
                return onChangeSectionThree((TitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionFour(TitleBinding SectionFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionOne(TitleBinding SectionOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTwo(TitleBinding SectionTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionThree(TitleBinding SectionThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        switchFour.setLifecycleOwner(lifecycleOwner);
        switchOne.setLifecycleOwner(lifecycleOwner);
        switchTwo.setLifecycleOwner(lifecycleOwner);
        switchThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 120 to 123 go to the four value setters. A value that is not a String throws
        // ClassCastException.
        boolean variableSet = true;
        if (121 == variableId) {
            setValueTwo((String) variable);
        }
        else if (120 == variableId) {
            setValueOne((String) variable);
        }
        else if (123 == variableId) {
            setValueFour((String) variable);
        }
        else if (122 == variableId) {
            setValueThree((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValueOne(String ValueOne) {
        this.valueOne = ValueOne;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setValueTwo(String ValueTwo) {
        this.valueTwo = ValueTwo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setValueThree(String ValueThree) {
        this.valueThree = ValueThree;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setValueFour(String ValueFour) {
        this.valueFour = ValueFour;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock before any title is set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // valueTwo
        String valueTwo = this.valueTwo;
        // valueOne
        String valueOne = this.valueOne;
        // valueFour
        String valueFour = this.valueFour;
        // valueThree
        String valueThree = this.valueThree;

        // Each check is the value's bit or the full-rebind bit 0x100. As coded, valueOne titles
        // switchFour, valueThree titles switchTwo, valueTwo titles switchOne and valueFour
        // titles switchThree.
        if ((dirtyFlags & 0x120L) != 0) {
            this.switchFour.setTitle(valueOne);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.switchTwo.setTitle(valueThree);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.switchOne.setTitle(valueTwo);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.switchThree.setTitle(valueFour);
        }
        // The children run after their titles are set, so a new title reaches its views in the
        // same pass. executeBindingsOn does work only for a child that has pending bindings.
        executeBindingsOn(switchFour);
        executeBindingsOn(switchOne);
        executeBindingsOn(switchTwo);
        executeBindingsOn(switchThree);
    }
    /* flag mapping
        flag 0 (0x1L): switchFour
        flag 1 (0x2L): switchOne
        flag 2 (0x4L): switchTwo
        flag 3 (0x8L): switchThree
        flag 4 (0x10L): valueTwo
        flag 5 (0x20L): valueOne
        flag 6 (0x40L): valueFour
        flag 7 (0x80L): valueThree
        flag 8 (0x100L): null
    flag mapping end*/
}
