/*
 * Defines the views and variables that a form screen's data binding exposes. Each public final
 * field is a view, or a nested binding object, taken from the inflated layout, and a concrete
 * subclass passes it in through the protected constructor. Code that fills the form calls the five
 * abstract setters, which the subclass implements. Five protected fields of matching type sit
 * beside those setters, and only subclasses and this package can reach them.
 */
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
 * Abstract base for an expandable form. It holds 28 views and nested bindings (toolbarLayout,
 * labelBinding, progressLayout), plus five variables set through abstract setters.
 */
public abstract class ExpandableFormBinding extends ViewDataBinding {
    public final RecyclerView skillsList;
    public final RecyclerView historyList;
    public final ExpandableLayout biExpandableLayout;
    public final ImageView biExpandIcon;
    public final View divider;
    /**
     * This field is typed as a binding class rather than a view, as are labelBinding and
     * progressLayout. The views inside it are reached through that object's own fields.
     */
    public final ToolbarBinding toolbarLayout;
    public final TextView biTitle;
    public final ConstraintLayout biHeader;
    public final ImageView statusIcon;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final LinearLayout heldProficiencyView;
    public final View separator;
    public final LabelBinding2 labelBinding;
    public final TextView statusText;
    public final ProficiencyLevelBinding2 progressLayout;
    public final TextInputEditText pvalueText;
    public final SeekBar seekBar;
    public final TextView levelText;
    public final TextInputLayout commentLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView countText;
    public final TextView textView21;
    public final TextView titleProficiencyLevel;
    public final TextView textView47;
    public final TextView textView46;
    public final ConstraintLayout footerLayout;
    /**
     * Each of these references stays null, and progress stays 0, until subclass code assigns it;
     * nothing in this class writes them.
     */
    protected BiAssessmentHistoryBean biAssessmentHistory;
    protected SkillDetailBean skillDetail;
    protected SkillProficiencyViewModel skillSet;
    /**
     * progress is a primitive int, so unlike the four reference variables it has no null state and
     * starts at 0.
     */
    protected int progress;
    protected Resource2 learningItem;

    /**
     * Each argument is stored unchanged in the field of the same name, in the same order as the
     * fields are declared. _localFieldCount goes to ViewDataBinding as the number of observable
     * fields a subclass may register for change callbacks.
     */
    protected ExpandableFormBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView skillsList, RecyclerView historyList, ExpandableLayout biExpandableLayout, ImageView biExpandIcon, View divider, ToolbarBinding toolbarLayout, TextView biTitle, ConstraintLayout biHeader, ImageView statusIcon, ConstraintLayout contentLayout, ProgressBar progressBar, LinearLayout heldProficiencyView, View separator, LabelBinding2 labelBinding, TextView statusText, ProficiencyLevelBinding2 progressLayout, TextInputEditText pvalueText, SeekBar seekBar, TextView levelText, TextInputLayout commentLayout, TextView hintText, TextView errorText, TextView countText, TextView textView21, TextView titleProficiencyLevel, TextView textView47, TextView textView46, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skillsList = skillsList;
        this.historyList = historyList;
        this.biExpandableLayout = biExpandableLayout;
        this.biExpandIcon = biExpandIcon;
        this.divider = divider;
        this.toolbarLayout = toolbarLayout;
        this.biTitle = biTitle;
        this.biHeader = biHeader;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.heldProficiencyView = heldProficiencyView;
        this.separator = separator;
        this.labelBinding = labelBinding;
        this.statusText = statusText;
        this.progressLayout = progressLayout;
        this.pvalueText = pvalueText;
        this.seekBar = seekBar;
        this.levelText = levelText;
        this.commentLayout = commentLayout;
        this.hintText = hintText;
        this.errorText = errorText;
        this.countText = countText;
        this.textView21 = textView21;
        this.titleProficiencyLevel = titleProficiencyLevel;
        this.textView47 = textView47;
        this.textView46 = textView46;
        this.footerLayout = footerLayout;
    }

    /**
     * All five setters are abstract, so what each one writes to the views, and whether it
     * schedules a rebind, is decided by the concrete subclass.
     */
    public abstract void setSkillSet(SkillProficiencyViewModel skillSet);

    public abstract void setSkillDetail(SkillDetailBean skillDetail);

    public abstract void setBiAssessmentHistory(BiAssessmentHistoryBean biAssessmentHistory);

    /**
     * Takes a primitive, so callers cannot pass a missing value. Unlike the other four setters,
     * there is no null case to handle here.
     */
    public abstract void setProgress(int progress);

    public abstract void setLearningItem(Resource2 learningItem);
}
