/*
 * Binds a SkillProficiencyLevelBean to a row with a level line and a description line.
 * setSkillLevel marks bit 0x1 and invalidateAll marks 0x2. On either bit, executeBindings reads
 * the bean's name, value and description, formats the level line from a string resource using the
 * value and name, and writes both texts. Changes to fields inside the bean are not observed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean;

public class SkillLevelBindingImpl extends SkillLevelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id table is used; the root and both text views are found in slots 0 to 2 by binding tags,
   * which the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long dirtyFlags = -1L;

  public SkillLevelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SkillLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.descriptionText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.levelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object key, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 47. Any other id returns false and changes nothing.
    if (47 == variableId) {
      setSkillLevel((com.garrinix.screens.checkins.data.SkillProficiencyLevelBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSkillLevel(@Nullable SkillProficiencyLevelBean SkillLevel) {
    // Null is allowed and is handled in executeBindings with default values.
    this.mSkillLevel = SkillLevel;
    synchronized(this) {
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
    // When the bean is null, the name and description stay null and the proficiency value stays 0,
    // so the level line is formatted from 0 and a null name.
    SkillProficiencyLevelBean skillLevel = mSkillLevel;
    java.lang.String skillLevelProficiencyName = null;
    int skillLevelProficiencyValue = 0;
    java.lang.String skillLevelProficiencyDescription = null;
    java.lang.String levelTextGetResourcesSkillLevelProficiencyValueSkillLevelProficiencyName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (skillLevel != null) {
          // read SkillLevel.proficiencyName
          skillLevelProficiencyName = skillLevel.getProficiencyName();
          // read SkillLevel.proficiencyDescription
          skillLevelProficiencyDescription = skillLevel.getProficiencyDescription();
          // read SkillLevel.proficiencyValue
          skillLevelProficiencyValue = skillLevel.getProficiencyValue();
        }


        // read levelText.getResources()
        levelTextGetResourcesSkillLevelProficiencyValueSkillLevelProficiencyName = levelText.getResources().getString(2132017622);
        // read java.lang.String.format(levelText.getResources().getString(2132017622), SkillLevel.proficiencyValue, SkillLevel.proficiencyName)
        levelTextGetResourcesSkillLevelProficiencyValueSkillLevelProficiencyName = java.lang.String.format(levelTextGetResourcesSkillLevelProficiencyValueSkillLevelProficiencyName, skillLevelProficiencyValue, skillLevelProficiencyName);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The description goes through the app's setTextAndVisibility adapter first, then through
        // the stock setText adapter with the same value.
        app.recycler.BindingAdapters.setTextAndVisibility(this.descriptionText, skillLevelProficiencyDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, skillLevelProficiencyDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, levelTextGetResourcesSkillLevelProficiencyValueSkillLevelProficiencyName);
    }
  }
}
