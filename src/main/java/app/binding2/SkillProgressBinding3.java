/*
 * Passes three Integer values into an included proficiency progress-bar binding and keeps that
 * child in step with this one. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings forwards only the values whose bits are set, then runs the child's
 * pending bindings. Invalidation, pending-binding checks and the lifecycle owner are forwarded to
 * the child as well.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds an included progress bar (level) to start, mid and end values. Dirty bits: 0x1 level
 * changed, 0x2 midValue, 0x4 startValue, 0x8 endValue, 0x10 full rebind.
 */
public class SkillProgressBinding3 extends IncludedSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    
    static {
        // Slot 0 includes skill_custom_progress_bar, whose binding lands in slot 1 and is passed
        // on as the progress bar.
        sIncludes.setIncludes(0, 
            new String[] {"skill_custom_progress_bar"},
            new int[] {1},
            new int[] {R.layout.skill_custom_progress_bar});
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The other nine views map to slots 2 to 10, filling the 11 slots that mapBindings
        // allocates.
        sViewsWithIds.put(R.id.layout_profile, 2);
        sViewsWithIds.put(R.id.profile_level_badge, 3);
        sViewsWithIds.put(R.id.label_section_title, 4);
        sViewsWithIds.put(R.id.label_section_title_proficiency, 5);
        sViewsWithIds.put(R.id.profile_node, 6);
        sViewsWithIds.put(R.id.divider_proficiency, 7);
        sViewsWithIds.put(R.id.label_section_progress_proficiency, 8);
        sViewsWithIds.put(R.id.profile_progress, 9);
        sViewsWithIds.put(R.id.label_section_level1, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SkillProgressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SkillProgressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding. The casts are
        // positional and follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (com.garrinix.util.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (app.binding2.ProficiencyLevelBinding2) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.progressBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-rebind bit remains. Every mask in
                // executeBindings includes that bit.
                mDirtyFlags = 0x10L;
        }
        // The child is fully invalidated as well, so both layouts rebind from scratch.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts even when this binding's own flags are clear.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Three ids are accepted, each cast to Integer. A null value is stored and forwarded as
        // is, and a non-Integer throws ClassCastException.
        if (61 == variableId) {
            setMidValue((Integer) variable);
        }
        else if (24 == variableId) {
            setStartValue((Integer) variable);
        }
        else if (88 == variableId) {
            setEndValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartValue(Integer StartValue) {
        this.startValue = StartValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setMidValue(Integer MidValue) {
        this.midValue = MidValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setEndValue(Integer EndValue) {
        this.endValue = EndValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding receives the same lifecycle owner as this one.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onLevelProgress(((app.binding2.ProficiencyLevelBinding2) object), fieldId);
        }
        return false;
    }
    private boolean onLevelProgress(app.binding2.ProficiencyLevelBinding2 LevelProgress, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false.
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
        // endValue gets no local copy; the 0x18 branch reads the field directly.
        java.lang.Integer midValue = this.midValue;
        java.lang.Integer startValue = this.startValue;

        // 0x14 is the startValue bit or the full-rebind bit. For example, setStartValue(3) alone
        // leaves the flags at 0x4, so only this branch runs and the child receives 3.
        if ((dirtyFlags & 0x14L) != 0) {
            this.progressBar.setStartValue(startValue);
        }
        // 0x18 is the endValue bit (0x8) or the full-rebind bit.
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBar.setEndValue(endValue);
        }
        // 0x12 is the midValue bit or the full-rebind bit. Bit 0x1 matches none of the three
        // masks, so a change inside the child reaches its views only through the call below.
        if ((dirtyFlags & 0x12L) != 0) {
            this.progressBar.setMidValue(midValue);
        }
        // Runs on every pass, so the values set above and any pending child change are applied
        // now.
        executeBindingsOn(progressBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
