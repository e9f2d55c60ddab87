/*
 * Binds one skill row from a SkillBean. It shows the held, required and maximum proficiency levels
 * as text and places two guidelines at the held and required fractions of the maximum. setSkill
 * stores the bean, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2.
 * executeBindings takes and clears both bits under the instance lock; if either was set, it
 * recomputes every value and applies them all together.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SkillProgressBinding2 extends SkillItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 9 to 20. Slots 0 to 8 come from binding tags on the views, which the
   * constructor clears after mapping.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.list_item_skills_guideline1, 9);
    sViewsWithIds.put(R.id.list_item_skills_holder, 10);
    sViewsWithIds.put(R.id.list_item_skills_holder_guideline2, 11);
    sViewsWithIds.put(R.id.list_item_skills_holder_label, 12);
    sViewsWithIds.put(R.id.list_item_skills_score, 13);
    sViewsWithIds.put(R.id.list_item_skills_score_colon, 14);
    sViewsWithIds.put(R.id.list_item_skills_score_holder, 15);
    sViewsWithIds.put(R.id.list_item_skills_score_text, 16);
    sViewsWithIds.put(R.id.list_item_skills_score_text2, 17);
    sViewsWithIds.put(R.id.list_item_skills_title_guideline, 18);
    sViewsWithIds.put(R.id.marker_container, 19);
    sViewsWithIds.put(R.id.tvCurrentLevel, 20);
  }

  /**
   * Bit 0x1 is skill and 0x2 is invalidateAll; -1 marks everything dirty until the constructor's
   * invalidateAll sets the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

  private final View mRootSeparator;

  public SkillProgressBinding2(DataBindingComponent bindingComponent, View root) {
    // 21 is the size of the bindings array and must stay one above the highest slot used, 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds
    ));
  }

  private SkillProgressBinding2(DataBindingComponent bindingComponent, View root, Object [] bindings
  ) {
    // The 0 is the number of observable fields. Views follow SkillItemBinding's parameter order,
    // not slot order, so a new view must be inserted at its parameter position.
    super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.Guideline) bindings[6]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[12]
              , (android.widget.TextView) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
              , (androidx.constraintlayout.widget.Guideline) bindings[17]
              , (android.widget.TextView) bindings[3]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[13]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
              , (androidx.constraintlayout.widget.Guideline) bindings[4]
              , (android.widget.TextView) bindings[5]
              , (android.widget.ProgressBar) bindings[15]
              , (android.widget.TextView) bindings[11]
              , (android.view.View) bindings[9]
              , (androidx.constraintlayout.widget.Guideline) bindings[18]
              , (android.widget.TextView) bindings[8]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
              , (android.widget.TextView) bindings[20]
              );
    // Clears the binding tags that mapBindings used to find these views. The root layout in slot 0
    // and the separator in slot 2 are not passed to the superclass, so they are kept in private
    // fields here.
    this.topGuideline.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    this.scoreText.setTag(null);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mRootSeparator = (android.view.View) bindings[2];
    this.mRootSeparator.setTag(null);
    this.bottomGuideline.setTag(null);
    this.labelText.setTag(null);
    this.trailingText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * True while any bit remains, including right after construction or after a setSkill that no
   * pass has consumed yet.
   */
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }

  /**
   * Only id 47 is recognised. Its value is cast to SkillBean, so a value of another type throws
   * ClassCastException; any other id returns false without changing state.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (47 == variableId) {
          setSkill((com.garrinix.screens.skills.data.SkillBean) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * The dirty bit is set before requestRebind so the queued pass sees it, and
   * notifyPropertyChanged(47) tells observers of this binding that the variable changed.
   */
  @Override
  public void setSkill(com.garrinix.screens.skills.data.SkillBean Skill) {
    this.skill = Skill;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags together under the lock means a setSkill that arrives
        // during the pass sets a fresh bit, and the next pass binds it instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean skillIsPendingApproval = false;
        int skillMaximumProficiencyLevelValue = 0;
        int skillHeldProficiencyLevelValue = 0;
        int skillRequiredProficiencyLevelValue = 0;
        java.lang.String skillMaximumProficiencyLevelValueString = null;
        java.lang.String skillHeldProficiencyLevelValueString = null;
        java.lang.String skillRequiredProficiencyLevelValueString = null;
        boolean skillHeldProficiencyLevelValueInt0 = false;
        boolean skillHeldProficiencyLevelValueNotInt0 = false;
        boolean skillRequiredProficiencyLevelValueNotInt0 = false;
        float skillHeldProficiencyLevelRatio = 0;
        float skillRequiredProficiencyLevelRatio = 0;
        // A null skill leaves every level at 0, so all the strings are "0", valueText is hidden
        // and the held-level branch behaves as for level 0.
        com.garrinix.screens.skills.data.SkillBean skill = this.skill;

        if ((dirtyFlags & 0x3L) != 0) {
                if (skill != null) {
                    skillIsPendingApproval = skill.isPendingApproval();
                    skillMaximumProficiencyLevelValue = skill.getMaximumProficiencyLevelValue();
                    skillHeldProficiencyLevelValue = skill.getHeldProficiencyLevelValue();
                    skillRequiredProficiencyLevelValue = skill.getRequiredProficiencyLevelValue();
                }
                // Example: held 3, required 4 and maximum 5 give the texts "3", "4" and "5" and
                // the ratios 0.6 and 0.8. With a maximum of 0, the float division gives NaN for a
                // level of 0 and Infinity otherwise, and that value goes to setGuidelinePercent
                // unchanged.
                skillMaximumProficiencyLevelValueString = String.valueOf(skillMaximumProficiencyLevelValue);
                skillHeldProficiencyLevelValueInt0 = skillHeldProficiencyLevelValue == 0;
                skillHeldProficiencyLevelValueNotInt0 = skillHeldProficiencyLevelValue != 0;
                skillHeldProficiencyLevelValueString = String.valueOf(skillHeldProficiencyLevelValue);
                skillRequiredProficiencyLevelValueNotInt0 = skillRequiredProficiencyLevelValue != 0;
                skillRequiredProficiencyLevelValueString = String.valueOf(skillRequiredProficiencyLevelValue);
                // held and required levels as fractions of the maximum level
                skillHeldProficiencyLevelRatio = ((float) skillHeldProficiencyLevelValue) / ((float) skillMaximumProficiencyLevelValue);
                skillRequiredProficiencyLevelRatio = ((float) skillRequiredProficiencyLevelValue) / ((float) skillMaximumProficiencyLevelValue);
        }
        // Uses the same mask, so views are written only when skill changed or after invalidateAll,
        // and every view gets a value on each such pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Places topGuideline at the held fraction; bottomGuideline below takes the required
            // fraction.
            app.recycler.BindingAdapters.setGuidelinePercent(this.topGuideline, skillHeldProficiencyLevelRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, skillHeldProficiencyLevelValueString);
            // A held level of 0 hides the held-level text and shows mRootSeparator and
            // trailingText instead. A required level of 0 hides labelText.
            app.recycler.BindingAdapters.setVisible(this.titleText, skillHeldProficiencyLevelValueNotInt0);
            // valueText is shown only while the skill is pending approval.
            app.recycler.BindingAdapters.setVisible(this.valueText, skillIsPendingApproval);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, skillMaximumProficiencyLevelValueString);
            app.recycler.BindingAdapters.setVisible(this.mRootSeparator, skillHeldProficiencyLevelValueInt0);
            app.recycler.BindingAdapters.setGuidelinePercent(this.bottomGuideline, skillRequiredProficiencyLevelRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, skillRequiredProficiencyLevelValueString);
            app.recycler.BindingAdapters.setVisible(this.labelText, skillRequiredProficiencyLevelValueNotInt0);
            app.recycler.BindingAdapters.setVisible(this.trailingText, skillHeldProficiencyLevelValueInt0);
        }
    }

}
// flag mapping
//flag 0 (0x1L): skill
//flag 1 (0x2L): null
// flag mapping end
