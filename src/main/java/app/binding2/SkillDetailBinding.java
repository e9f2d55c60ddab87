/*
 * Declares the views and bindable inputs of a skill proficiency detail layout as an abstract
 * ViewDataBinding. The constructor only stores the views it is handed. Five abstract setters let
 * callers supply the view model, assessment history, assessment resource, history state and skill
 * detail without knowing the concrete class. The protected fields hold those inputs for a
 * subclass; nothing in this class reads or writes them.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.core.Resource2;
import app.checkins.skill.SkillProficiencyViewModel;
import com.garrinix.screens.checkins.data.AssessmentHistoryBean;
import com.garrinix.screens.checkins.data.SkillDetailBean;

/**
 * Abstract, so a layout-specific subclass must provide setVariable, executeBindings and the five
 * setters declared below.
 */
public abstract class SkillDetailBinding extends ViewDataBinding {

    protected SkillProficiencyViewModel viewModel;

    protected AssessmentHistoryBean assessmentHistory;

    protected Resource2 assessmentResource;

    /**
     * An int rather than an object, so an unset history state is 0, never null.
     */
    protected int historyState;

    protected SkillDetailBean skillDetail;

    public final ConstraintLayout headerLayout;

    public final EditText editText;

    public final ConstraintLayout contentLayout;

    /**
     * This field and the noAssessment and notesSection fields hold the bindings of nested layouts, not
     * plain views.
     */
    public final IncludedSectionBinding actionSection;

    public final ProgressBar progressBar;

    public final LabelBinding2 noAssessment;

    public final ToolbarBinding notesSection;

    public final EditText pvalueText;

    public final SeekBar seekBar;

    public final TextView titleProficiencyLevel;

    public final TextView textView7;

    public final TextView valueText;

    public final TextView messageText;

    public final TextView hintText;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout lastAssessmentCommentLayout;

    /**
     * localFieldCount passes through unchanged and sets how many observable slots the base class
     * reserves; the views are stored exactly as given, so a caller must pass them in this
     * parameter order.
     */
    protected SkillDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, EditText editText, ConstraintLayout contentLayout, IncludedSectionBinding actionSection, ProgressBar progressBar, LabelBinding2 noAssessment, ToolbarBinding notesSection, EditText pvalueText, SeekBar seekBar, TextView titleProficiencyLevel, TextView textView7, TextView valueText, TextView messageText, TextView hintText, ConstraintLayout footerLayout, ConstraintLayout lastAssessmentCommentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.editText = editText;
        this.contentLayout = contentLayout;
        this.actionSection = actionSection;
        this.progressBar = progressBar;
        this.noAssessment = noAssessment;
        this.notesSection = notesSection;
        this.pvalueText = pvalueText;
        this.seekBar = seekBar;
        this.titleProficiencyLevel = titleProficiencyLevel;
        this.textView7 = textView7;
        this.valueText = valueText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.lastAssessmentCommentLayout = lastAssessmentCommentLayout;

    }

    /**
     * Declared abstract here; the concrete binding decides how each value is stored and when the
     * views update.
     */
    public abstract void setViewModel(SkillProficiencyViewModel viewModel);

    public abstract void setAssessmentHistory(AssessmentHistoryBean history);

    public abstract void setHistoryState(int historyState);

    public abstract void setSkillDetail(SkillDetailBean skillDetail);

    public abstract void setAssessmentResource(Resource2 assessmentResource);
}
