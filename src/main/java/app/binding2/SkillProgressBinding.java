/*
 * Binds one check-in skill row from a CheckInSkillBean. It fills the skill name and the held and
 * required proficiency texts, and passes the held, total and required values to an embedded
 * proficiency-level layout. setCheckInSkill and changes in the embedded layout set dirtyFlags
 * bits. executeBindings reads the bean's two proficiency-level beans, swaps in a placeholder for
 * empty names, formats the texts, and then binds the embedded layout. setCheckIns only stores its
 * bean.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.CheckInSkillBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.garrinix.screens.checkins.data.CheckInsBean;
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean;
import com.garrinix.util.CircleImageView;

public class SkillProgressBinding extends CheckInBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseViewIds;
    static {
        // The root (slot 0) holds the skill_custom_progress_bar include, stored in slot 4 and cast
        // to ProficiencyLevelBinding2. Slots 5 to 7 are found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[] {"skill_custom_progress_bar"}, new int[] {4}, new int[] {2131624663});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(2131432128, 5);
        sparseViewIds.put(2131429126, 6);
        sparseViewIds.put(com.garrinix.spc.R.id.viewUnEvaluatedCheckInSkillItem, 7);
    }

    /**
     * Bits: 0x1 embedded layout changed, 0x2 skill bean set, 0x8 full rebind. executeBindings
     * tests 0xa.
     */
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public SkillProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds));
    }
    private SkillProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: the embedded layout that setContainedBinding registers below.
        super(bindingComponent, root, 1
            , (CircleImageView) bindings[6]
            , (ProficiencyLevelBinding2) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the embedded layout as local field 0, so its changes reach
        // onChangeProgressBar.
        setContainedBinding(this.userInfo);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change sets 0x1. That bit lies outside the 0xa mask, so it changes no
     * text here; the embedded layout still binds through the executeBindingsOn call at the end.
     */
    private boolean onChangeProgressBar(ProficiencyLevelBinding2 ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the embedded layout also counts as pending for this row.
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is inside the 0xa mask. The embedded layout is invalidated too, so it
                // rebinds in full.
                this.dirtyFlags = 0x8L;
        }
        userInfo.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBar((ProficiencyLevelBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 carries the skill bean and 13 the check-ins bean; any other id returns false.
        if (47 == variableId) {
            setCheckInSkill((CheckInSkillBean) variable);
        }
        else if (13 == variableId) {
            setCheckIns((CheckInsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckIns(CheckInsBean CheckIns) {
        // Stores the bean with no dirty bit, notification or rebind. executeBindings never reads
        // it, so no view changes.
        this.checkIns = CheckIns;
    }

    @Override
    public void setCheckInSkill(CheckInSkillBean CheckInSkill) {
        this.checkInSkill = CheckInSkill;
        synchronized(this) {
            // 0x2 is inside the 0xa mask, so a new bean rebuilds every text and value.
            dirtyFlags |= 0x2L;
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
        CheckInSkillBean checkInSkill = this.checkInSkill;
        String heldProficiencyText = null;
        String checkInSkillSkillName;
        int checkInSkillTotalProficiencyLevel;
        String heldProficiencyName;
        int heldProficiencyValue;
        String requiredProficiencyName;
        int requiredProficiencyValue;
        boolean heldProficiencyNameEmpty;
        boolean requiredProficiencyNameEmpty;

        // 0xa is 0x8 (full rebind) or 0x2 (skill set).
        if ((dirtyFlags & 0xaL) != 0) {
            SkillProficiencyLevelBean heldProficiencyLevelBean;
            SkillProficiencyLevelBean requiredProficiencyLevelBean;
            if (checkInSkill != null) {
                heldProficiencyLevelBean = checkInSkill.getHeldProficiencyLevelBean();
                checkInSkillSkillName = checkInSkill.getSkillName();
                checkInSkillTotalProficiencyLevel = checkInSkill.getTotalProficiencyLevel();
                requiredProficiencyLevelBean = checkInSkill.getRequiredProficiencyLevelBean();
            }
            else {
                // A null bean leaves every name null and every value 0, and those flow through
                // unchanged.
                requiredProficiencyLevelBean = null;
                heldProficiencyLevelBean = null;
                checkInSkillSkillName = null;
                checkInSkillTotalProficiencyLevel = 0;
            }
            if (heldProficiencyLevelBean != null) {
                heldProficiencyName = heldProficiencyLevelBean.getProficiencyName();
                heldProficiencyValue = heldProficiencyLevelBean.getProficiencyValue();
            }
            else {
                heldProficiencyName = null;
                heldProficiencyValue = 0;
            }
            if (requiredProficiencyLevelBean != null) {
                requiredProficiencyName = requiredProficiencyLevelBean.getProficiencyName();
                requiredProficiencyValue = requiredProficiencyLevelBean.getProficiencyValue();
            }
            else {
                requiredProficiencyName = null;
                requiredProficiencyValue = 0;
            }
            if (heldProficiencyName != null) {
                // Only a non-null empty name counts as empty; a null name stays null and is passed
                // to the format as is.
                heldProficiencyNameEmpty = heldProficiencyName.equals("");
            }
            else {
                heldProficiencyNameEmpty = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= heldProficiencyNameEmpty ? 0x20L : 0x10L;
            }
            if (requiredProficiencyName != null) {
                requiredProficiencyNameEmpty = requiredProficiencyName.equals("");
            }
            else {
                requiredProficiencyNameEmpty = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= requiredProficiencyNameEmpty ? 0x80L : 0x40L;
            }
        }
        else {
            checkInSkillSkillName = null;
            heldProficiencyName = null;
            requiredProficiencyName = null;
            requiredProficiencyValue = 0;
            heldProficiencyNameEmpty = false;
            heldProficiencyValue = 0;
            checkInSkillTotalProficiencyLevel = 0;
            requiredProficiencyNameEmpty = false;
        }
        String requiredProficiencyText;
        if ((dirtyFlags & 0xaL) != 0) {
            // an empty proficiency name is shown with a placeholder text
            String heldProficiencyDisplayName = heldProficiencyNameEmpty ? nameText.getResources().getString(2132018231) : heldProficiencyName;
            String requiredProficiencyDisplayName = requiredProficiencyNameEmpty ? dateText.getResources().getString(2132018231) : requiredProficiencyName;
            // Each display name goes into its own format resource. Example: a held name of "" and
            // a required name of "Expert" build the held text from the placeholder and the
            // required text from "Expert".
            heldProficiencyText = nameText.getResources().getString(2132020039, heldProficiencyDisplayName);
            requiredProficiencyText = dateText.getResources().getString(2132019812, requiredProficiencyDisplayName);
        }
        else {
            requiredProficiencyText = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The embedded layout gets held as start, total as mid and required as end. A null
            // bean sends 0 for all three.
            this.userInfo.setStartValue(heldProficiencyValue);
            this.userInfo.setMidValue(checkInSkillTotalProficiencyLevel);
            this.userInfo.setEndValue(requiredProficiencyValue);
            // nameText shows the held text, dateText the required text and statusText the skill
            // name, whatever the view names suggest.
            TextViewBindingAdapter.setText(this.nameText, heldProficiencyText);
            TextViewBindingAdapter.setText(this.dateText, requiredProficiencyText);
            TextViewBindingAdapter.setText(this.statusText, checkInSkillSkillName);
        }
        // Runs even when 0xa is clear, so changes inside the embedded layout still bind.
        ViewDataBinding.executeBindingsOn(this.userInfo);
    }
}
