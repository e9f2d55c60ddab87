/*
 * Binds a SkillProficiencyLevelBean to a row with a description text and an included progress bar
 * layout, whose binding ProficiencyLevelBinding2 is held as contentView. setSkillProficiencyLevel
 * marks bit 2 and invalidateAll marks bit 4. executeBindings pushes the description into valueView
 * and the bean's values into contentView, then runs the child's bindings in the same pass. The
 * child is observed as local field 0 and checked for pending work, so the row and the included
 * layout refresh together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean;

public class SkillProficiencyLevelBinding2 extends SkillProficiencyLevelBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray indexedViewIds;
    private final ConstraintLayout rootLayout;
    private long pendingFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(6);
        // The include sits in slot 0, the root, and its binding lands in slot 2 of the six-slot
        // array, which the constructor casts to ProficiencyLevelBinding2.
        includedLayouts.setIncludes(0, new String[]{"skill_custom_progress_bar"}, new int[]{2}, new int[]{2131624663});
        indexedViewIds = new SparseIntArray();
        indexedViewIds.put(2131431025, 3);
        indexedViewIds.put(2131427626, 4);
        indexedViewIds.put(2131427633, 5);
    }

    public SkillProficiencyLevelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, indexedViewIds));
    }

    private SkillProficiencyLevelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[4],
                (TextView) bindings[1],
                (View) bindings[5],
                (ProficiencyLevelBinding2) bindings[2],
                (TextView) bindings[3]);

        valueView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // This makes the included binding report to this one as its container, so rebind requests
        // from the child are routed through this binding.
        setContainedBinding(contentView);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeProgressBar(ProficiencyLevelBinding2 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // Even with no flags of its own, this binding counts as pending when the included binding
        // has pending work, because executeBindings is what runs the child.
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 4L;
        }
        // The child is invalidated too, so a full refresh also recomputes the included layout.
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((ProficiencyLevelBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean b = true;
        if (47 == variableId) {
            setSkillProficiencyLevel((SkillProficiencyLevelBean) object);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setSkillProficiencyLevel(SkillProficiencyLevelBean skillProficiencyLevel) {
        this.mSkillProficiencyLevel = skillProficiencyLevel;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        String description = null;
        int maxValue = 0;
        int value = 0;
        SkillProficiencyLevelBean skillProficiencyLevelBean = this.mSkillProficiencyLevel;
        // Mask 6 matches a new bean (2) or a full refresh (4). With a null bean the text becomes
        // null and both start and mid values become 0.
        if ((dirtyFlags & 6L) != 0) {
            if (skillProficiencyLevelBean != null) {
                maxValue = skillProficiencyLevelBean.getMaxProficiencyValue();
                description = skillProficiencyLevelBean.getProficiencyDescription();
                value = skillProficiencyLevelBean.getProficiencyValue();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, description);
            this.contentView.setStartValue(value);
            this.contentView.setMidValue(maxValue);
        }
        // Only a full refresh resets the end value to 0; setting a new bean alone gives flags 2,
        // and 2 & 4 is 0.
        if ((dirtyFlags & 4L) != 0) {
            this.contentView.setEndValue(0);
        }
        // This runs after the values above are set, so the included binding applies them within
        // this same pass.
        executeBindingsOn(this.contentView);
    }
}
