/*
 * Declares the views and the bound bean for a skill proficiency row. One member is a nested
 * included binding rather than a view, and a subclass implements the setter that supplies the
 * SkillProficiencyLevelBean.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean;

public abstract class SkillProficiencyLevelBinding extends ViewDataBinding {

    public final TextView subtitleView;

    public final View divider;

    /**
     * This is an included layout's binding, not a view; its own views are reached through it.
     */
    public final ProficiencyLevelBinding2 contentView;

    public final TextView valueView;

    public final TextView titleView;

    protected SkillProficiencyLevelBean mSkillProficiencyLevel;

    /**
     * The parameters come in a different order from the fields: valueView is second and titleView
     * is last.
     */
    protected SkillProficiencyLevelBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView subtitleView, TextView valueView, View divider,
            ProficiencyLevelBinding2 contentView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.contentView = contentView;
        this.valueView = valueView;
        this.titleView = titleView;
    }

    public abstract void setSkillProficiencyLevel(SkillProficiencyLevelBean skillProficiencyLevel);

}
