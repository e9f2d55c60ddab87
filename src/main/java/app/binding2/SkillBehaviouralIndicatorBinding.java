/*
 * Shows one behavioural indicator as a single text line. setSkill stores the bean and marks it
 * dirty, and executeBindings formats the bean's index and description through a string resource
 * into descriptionText. It observes no LiveData, so only setSkill or invalidateAll lead to a
 * rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.SkillBehaviouralIndicatorBean;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SkillBehaviouralIndicatorBinding extends SkillIndicatorBinding {

    /**
     * With no includes and no id table, both slots (the root and descriptionText) are found by
     * binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sparseViewIds = null;

    /**
     * Bits: 0x1 skill set, 0x2 full rebind. It holds all ones until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public SkillBehaviouralIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseViewIds));
    }
    private SkillBehaviouralIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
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
                // 0x2 is inside the 0x3 mask, so a full rebind reformats the text.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is accepted; any other id returns false.
        if (47 == variableId) {
            setSkill((SkillBehaviouralIndicatorBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSkill(SkillBehaviouralIndicatorBean Skill) {
        this.skill = Skill;
        synchronized(this) {
            // Marks the skill dirty under the lock shared with executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SkillBehaviouralIndicatorBean skill = this.skill;
        String skillDescription = null;

        // Either the skill bit or the full-rebind bit selects the update.
        if ((dirtyFlags & 0x3L) != 0) {
            int skillIndex;
            if (skill != null) {
                skillDescription = skill.getDescription();
                skillIndex = skill.getIndex();
            }
            else {
                // A null skill still produces text: index 0 and a null description go into the
                // format.
                skillIndex = 0;
            }
            // formatted as "<index> <description>" by the string resource
            skillDescription = String.format(descriptionText.getResources().getString(2132017622), Integer.valueOf(skillIndex), skillDescription);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the formatting step, so the text is written only after it has
            // been rebuilt.
            TextViewBindingAdapter.setText(this.descriptionText, skillDescription);
        }
    }
}
