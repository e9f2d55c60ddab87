/*
 * Holds the description and level text views of one proficiency row and the
 * SkillProficiencyLevelBean they show. A concrete subclass supplies the views and implements
 * setSkillLevel to bind the bean.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean;

/**
 * Data-binding base for the proficiency_item layout: one proficiency level of a skill, its level
 * line and its description.
 */
public abstract class SkillLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView levelText;

    protected SkillProficiencyLevelBean mSkillLevel;

    /**
     * Both views are TextViews, so the subclass must pass descriptionText first or the two texts
     * swap.
     */
    protected SkillLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView descriptionText, TextView levelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.levelText = levelText;
    }

    @Nullable
    public SkillProficiencyLevelBean getSkillLevel() {
        return mSkillLevel;
    }

    /**
     * getSkillLevel returns whatever the subclass keeps in mSkillLevel.
     */
    public abstract void setSkillLevel(@Nullable SkillProficiencyLevelBean skillLevel);
}
