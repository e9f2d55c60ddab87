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
 * Abstract base for the skill-detail layout. It holds the view references, and a subclass supplies
 * the setters and executeBindings.
 */
public abstract class SkillDetailBinding extends ViewDataBinding {

    /**
     * These values are set only through the abstract setters below, and the subclass binds them.
     */
    protected SkillProficiencyViewModel assessment;

    protected AssessmentHistoryBean assessmentHistory;

    protected Resource2 skillSummary;

    protected int position;

    protected SkillDetailBean skillDetail;

    public final ConstraintLayout headerLayout;

    public final EditText commentInput;

    public final ConstraintLayout contentLayout;

    /**
     * This field and the noAssessment and toolbar fields hold the bindings of nested layouts, not
     * plain views.
     */
    public final IncludedSectionBinding hrInfoForm;

    public final ProgressBar progressBar;

    public final NoAssessmentBinding noAssessment;

    public final ToolbarBinding3 toolbar;

    public final EditText notesInput;

    public final SeekBar seekBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView messageText;

    public final TextView hintText;

    public final ConstraintLayout footerLayout;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * registers. The view arguments must follow this parameter order.
     */
    protected SkillDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, EditText commentInput, ConstraintLayout contentLayout, IncludedSectionBinding hrInfoForm, ProgressBar progressBar, NoAssessmentBinding noAssessment, ToolbarBinding3 toolbar, EditText notesInput, SeekBar seekBar, TextView titleText, TextView subtitleText, TextView valueText, TextView messageText, TextView hintText, ConstraintLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.commentInput = commentInput;
        this.contentLayout = contentLayout;
        this.hrInfoForm = hrInfoForm;
        this.progressBar = progressBar;
        this.noAssessment = noAssessment;
        this.toolbar = toolbar;
        this.notesInput = notesInput;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.messageText = messageText;
        this.hintText = hintText;
        this.footerLayout = footerLayout;

    }

    public abstract void setAssessment(SkillProficiencyViewModel viewModel);

    public abstract void setAssessmentHistory(AssessmentHistoryBean history);

    public abstract void setPosition(int index);

    public abstract void setSkillDetail(SkillDetailBean skillDetail);

    public abstract void setSkillSummary(Resource2 skillSummary);
}
