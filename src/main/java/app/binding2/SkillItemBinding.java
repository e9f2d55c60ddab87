/*
 * Declares the data-binding base for a skill row. Its guidelines, text views, progress bar,
 * divider and three ConstraintLayout containers are exposed as final fields. The row's data is a
 * SkillBean held in the protected skill field. Subclasses supply the views through the constructor
 * and implement setSkill, and getSkill reads the field back.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.skills.data.SkillBean;

public abstract class SkillItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView trailingText;

    /**
     * Visible to subclasses. It starts as null and stays null until a subclass assigns it.
     */
    protected SkillBean skill;

    /** Holds the target marker (prBtn), the current level (tvCurrentLevel) and the top level (tvPrLevel). */
    @NonNull
    public final ConstraintLayout markerContainer;

    /** The current proficiency level under the bar (tvCurrentLevel). */
    @NonNull
    public final TextView currentText;

    /**
     * Passes component, root and localFieldCount to ViewDataBinding and keeps each view it was
     * given. Nothing is searched or checked here, and because the fields are final, the order of
     * the assignments has no effect.
     */
    protected SkillItemBinding(
            Object component,
            View root,
            int localFieldCount,
            @NonNull Guideline topGuideline,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Guideline middleGuideline,
            @NonNull TextView scoreText,
            @NonNull TextView percentText,
            @NonNull TextView countText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull Guideline bottomGuideline,
            @NonNull TextView labelText,
            @NonNull ProgressBar progressBar,
            @NonNull TextView statusText,
            @NonNull View divider,
            @NonNull Guideline endGuideline,
            @NonNull TextView trailingText,
            @NonNull ConstraintLayout markerContainer,
            @NonNull TextView currentText
    ) {
        super(component, root, localFieldCount);
        this.markerContainer = markerContainer;
        this.currentText = currentText;
        this.topGuideline = topGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
        this.middleGuideline = middleGuideline;
        this.scoreText = scoreText;
        this.percentText = percentText;
        this.countText = countText;
        this.footerLayout = footerLayout;
        this.bottomGuideline = bottomGuideline;
        this.labelText = labelText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.trailingText = trailingText;
    }

    /**
     * Abstract: this class stores nothing itself, so whether skill changes and the views refresh
     * depends entirely on the subclass.
     */
    public abstract void setSkill(@Nullable SkillBean model);

    /**
     * Returns the field as it is, which is null if no skill has been assigned.
     */
    @Nullable
    public SkillBean getSkill() {
        return skill;
    }
}
