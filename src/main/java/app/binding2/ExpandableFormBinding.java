package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkins.skill.SkillProficiencyViewModel;
import app.core.Resource2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.checkins.data.BiAssessmentHistoryBean;
import com.garrinix.screens.checkins.data.SkillDetailBean;
import com.garrinix.util.ExpandableLayout;

/**
 * Abstract base for an expandable form. It holds 28 views and nested bindings (toolbar,
 * labelBinding, proficiencyLevel), plus five variables set through abstract setters.
 */
public abstract class ExpandableFormBinding extends ViewDataBinding {
    public final RecyclerView skillsList;
    public final RecyclerView historyList;
    public final ExpandableLayout detailsExpander;
    public final ImageView expandIndicator;
    public final View divider;
    public final ToolbarBinding3 toolbar;
    public final TextView headerText;
    public final ConstraintLayout headerLayout;
    public final ImageView closeIcon;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final LinearLayout actionsLayout;
    public final View separator;
    public final LabelBinding2 labelBinding;
    public final TextView statusText;
    public final ProficiencyLevelBinding2 proficiencyLevel;
    public final TextInputEditText commentInput;
    public final SeekBar levelSeekBar;
    public final TextView levelText;
    public final TextInputLayout commentLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView countText;
    public final TextView helperText;
    public final TextView levelLabel;
    public final TextView minLabel;
    public final TextView maxLabel;
    public final ConstraintLayout footerLayout;
    /**
     * These variables are only declared here. They keep their defaults, null and 0 for progress,
     * until a subclass assigns them.
     */
    protected BiAssessmentHistoryBean biAssessmentHistory;
    protected SkillDetailBean skillDetail;
    protected SkillProficiencyViewModel skillSet;
    protected int progress;
    protected Resource2 learningItem;

    /**
     * All 28 view arguments are assigned by name. Subclasses pass them by position, so adding or
     * reordering a parameter means updating every caller.
     */
    protected ExpandableFormBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView skillsList, RecyclerView historyList, ExpandableLayout detailsExpander, ImageView expandIndicator, View divider, ToolbarBinding3 toolbar, TextView headerText, ConstraintLayout headerLayout, ImageView closeIcon, ConstraintLayout contentLayout, ProgressBar progressBar, LinearLayout actionsLayout, View separator, LabelBinding2 labelBinding, TextView statusText, ProficiencyLevelBinding2 proficiencyLevel, TextInputEditText commentInput, SeekBar levelSeekBar, TextView levelText, TextInputLayout commentLayout, TextView hintText, TextView errorText, TextView countText, TextView helperText, TextView levelLabel, TextView minLabel, TextView maxLabel, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skillsList = skillsList;
        this.historyList = historyList;
        this.detailsExpander = detailsExpander;
        this.expandIndicator = expandIndicator;
        this.divider = divider;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.headerLayout = headerLayout;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.actionsLayout = actionsLayout;
        this.separator = separator;
        this.labelBinding = labelBinding;
        this.statusText = statusText;
        this.proficiencyLevel = proficiencyLevel;
        this.commentInput = commentInput;
        this.levelSeekBar = levelSeekBar;
        this.levelText = levelText;
        this.commentLayout = commentLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.countText = countText;
        this.helperText = helperText;
        this.levelLabel = levelLabel;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.footerLayout = footerLayout;
    }

    /**
     * Setters are abstract. Whether a new value triggers a rebind is decided by each subclass.
     */
    public abstract void setSkillSet(SkillProficiencyViewModel skillSet);

    public abstract void setSkillDetail(SkillDetailBean skillDetail);

    public abstract void setBiAssessmentHistory(BiAssessmentHistoryBean biAssessmentHistory);

    /**
     * progress is a primitive int, so it has no null state, and 0 cannot be told apart from never
     * set.
     */
    public abstract void setProgress(int progress);

    public abstract void setLearningItem(Resource2 learningItem);
}
