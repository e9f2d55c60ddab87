/*
 * Binds an assessment start screen. A locale helper supplies the labels and a view model supplies
 * the exam, and executeBindings pushes both into the views. Each setter stores its value, sets one
 * bit in a dirty mask and requests a rebind. executeBindings then takes and clears the mask under
 * the lock and writes only the views whose source bits are set. Bit 1 is the locale helper, bit 2
 * the view model and bit 4 a full invalidation, so mask 5 means labels, 6 means exam data and 7
 * means either. The action button's click comes back through onClick to the view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import assessment.ui.AssessmentUtil;
import app.callback.ClickHandler;
import app.recycler.BindingAdapters;

public class AssessmentEvaluationBinding extends AssessmentBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 13 to 20 of the array that mapBindings fills; the views in slots
        // 0 to 12 are the ones whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430596, 13);
        sViewsWithIds.put(2131430055, 14);
        sViewsWithIds.put(2131429051, 15);
        sViewsWithIds.put(2131429042, 16);
        sViewsWithIds.put(2131429046, 17);
        sViewsWithIds.put(2131428354, 18);
        sViewsWithIds.put(2131428972, 19);
        sViewsWithIds.put(2131428965, 20);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout mRootLayout;

    @Nullable
    private final View.OnClickListener mClickCallback;

    public AssessmentEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-slot array from root, and the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AssessmentEvaluationBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] objects
    ) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) objects[1],
                (MaterialButton) objects[12],
                (ConstraintLayout) objects[18],
                (ConstraintLayout) objects[2],
                (Guideline) objects[20],
                (Guideline) objects[19],
                (ImageView) objects[16],
                (ImageView) objects[17],
                (ImageView) objects[15],
                (TextView) objects[11],
                (ConstraintLayout) objects[14],
                (ConstraintLayout) objects[5],
                (NestedScrollView) objects[13],
                (TextView) objects[6],
                (TextView) objects[9],
                (TextView) objects[3],
                (TextView) objects[4],
                (TextView) objects[10],
                (TextView) objects[7],
                (ConstraintLayout) objects[8]
        );
        // Resets the tags on the views that mapBindings located by tag.
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.questionText.setTag(null);
        this.timerText.setTag(null);
        this.navigationText.setTag(null);
        this.progressText.setTag(null);
        this.scoreText.setTag(null);
        this.pageText.setTag(null);
        this.resultLayout.setTag(null);
        setRootTag(root);
        // Callback id 1 is handed to ClickHandler together with this binding; onClick does not
        // inspect the id.
        this.mClickCallback = new ClickHandler(this, 1);
        // Sets bit 4 so the first pass writes every view and attaches the click listener.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit remains; the read is made under the same lock that the
     * setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 4 rather than OR-ing it in, because bit 4 alone satisfies every mask that
     * executeBindings tests (5, 6 and 7).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * The 0 passed to super means no observable fields are tracked, so a field change never
     * dirties this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Reads mViewModel once into a local, does nothing when it is null, and otherwise asks the
     * view model to prompt before the assessment starts.
     */
    @Override
    public final void onClick(int callbackId, @Nullable View view) {
        final AssessmentMVVMViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onPromptBeforeStart();
        }
    }

    /**
     * Dispatches by variable id: 54 goes to the locale helper and 127 to the view model. Any other
     * id returns false to tell the caller that this layout has no such variable, and a value of
     * the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) value);
        } else {
            if (127 != variableId) {
                return false;
            }
            setViewModel((AssessmentMVVMViewModel) value);
        }
        return true;
    }

    /**
     * Sets bit 1, so only the label texts (mask 5) and the subtitle and time-limit label (mask 7)
     * are rewritten, then notifies property 54 and schedules a rebind.
     */
    @Override
    public void setLocaleUtil(@Nullable AssessmentLocaleUtil localeUtil) {
        this.mLocaleUtil = localeUtil;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Sets bit 2, so the exam-driven views (mask 6) and the subtitle and time-limit label (mask 7)
     * are rewritten, then notifies property 127 and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable AssessmentMVVMViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them in one locked step, so a setter that runs during
        // this pass sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AssessmentLocaleUtil localeUtil = this.mLocaleUtil;
        final AssessmentMVVMViewModel viewModel = this.mViewModel;
        // Nonzero when any source changed; when it is zero, every derived value is reset to null
        // or false.
        long allFlags = dirtyFlags & 7L;
        boolean perQuestionLimit = false;
        boolean questionCountVisible;
        String scoreText;
        String subtitleText;
        String timeLimitText;
        String questionCountLabelText;
        String actionButtonText;
        String passScoreLabelText;
        boolean hasTimeLimit;
        boolean passScoreVisible;
        String questionCountText;
        String examName;
        if (allFlags != 0L) {
            // Labels are read only when bit 1 or 4 is set and a helper exists; otherwise they stay
            // null, and the views are cleared if they get written.
            if ((dirtyFlags & 5L) != 0L && localeUtil != null) {
                questionCountLabelText = localeUtil.getQuestionCountLabel();
                actionButtonText = localeUtil.getStartButtonLabel();
                passScoreLabelText = localeUtil.getPassScoreLabel();
            } else {
                questionCountLabelText = null;
                actionButtonText = null;
                passScoreLabelText = null;
            }
            AssessmentBeanMVVM assessmentBean;
            // The exam is reached through the view model's bean, and any null link in that chain
            // leaves playerExam null.
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
            } else {
                assessmentBean = null;
            }
            AssessmentBeanMVVM.PlayerExam playerExam;
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            } else {
                playerExam = null;
            }
            long viewModelFlags = dirtyFlags & 6L;
            hasTimeLimit = true;
            // Exam-derived values are recomputed only under bit 2 or 4; otherwise they stay null
            // or false, and the same mask skips their view writes below.
            if (viewModelFlags != 0L) {
                boolean realExam = AssessmentUtil.INSTANCE.isRealExam(playerExam);
                AssessmentBeanMVVM.PlayerExam.Scoring scoring;
                int questionCount;
                if (playerExam != null) {
                    scoring = playerExam.getScoring();
                    questionCount = playerExam.getQuestionCount();
                    examName = playerExam.getName();
                } else {
                    questionCount = 0;
                    scoring = null;
                    examName = null;
                }
                // The question-count block is shown only for exams that isRealExam rejects.
                questionCountVisible = !realExam;
                // A missing exam gives a question count of "0".
                questionCountText = String.valueOf(questionCount);
                int passingScore;
                if (scoring != null) {
                    passingScore = scoring.getPassingScore();
                    passScoreVisible = scoring.getMustPass();
                } else {
                    passScoreVisible = false;
                    passingScore = 0;
                }
                // A passing score of 70 becomes "70%". Without scoring data the text is "0%", and
                // the pass-score block is hidden because mustPass then defaults to false.
                scoreText = String.valueOf(passingScore) + "%";
            } else {
                questionCountVisible = false;
                passScoreVisible = false;
                scoreText = null;
                questionCountText = null;
                examName = null;
            }
            AssessmentBeanMVVM.PlayerExam.TimeLimit timeLimit;
            if (playerExam != null) {
                timeLimit = playerExam.getTimeLimit();
            } else {
                timeLimit = null;
            }
            AssessmentUtil assessmentUtil = AssessmentUtil.INSTANCE;
            // Recomputed whenever anything changed, including locale-only changes, because it
            // depends on both the exam and the helper.
            subtitleText = assessmentUtil.resolveAnswerText(playerExam, localeUtil);
            if (viewModelFlags != 0L) {
                long timeLimitSeconds;
                if (timeLimit != null) {
                    timeLimitSeconds = timeLimit.getTimeLimit();
                } else {
                    timeLimitSeconds = 0L;
                }
                // A limit counts only when it is positive, so 0, a negative value or a missing
                // limit hides the time-limit block.
                if (timeLimitSeconds <= 0L) {
                    hasTimeLimit = false;
                }
                // Seconds are turned into milliseconds for formatDuration, so 90 seconds is passed
                // as 90000.
                timeLimitText = assessmentUtil.formatDuration(timeLimitSeconds * 1000L, false);
            } else {
                hasTimeLimit = false;
                timeLimitText = null;
            }
            String timeLimitType;
            if (timeLimit != null) {
                timeLimitType = timeLimit.getMode();
            } else {
                timeLimitType = null;
            }
            // Only the exact mode "QUESTION" selects the per-question label; a null or any other
            // mode falls back to the total time-limit label.
            if (timeLimitType != null) {
                perQuestionLimit = timeLimitType.equals("QUESTION");
            }
            if (allFlags != 0L) {
                // choose which time limit label gets read below
                if (perQuestionLimit) {
                    // Bits 0x10 and 8 are set only in the local copy and are never stored back;
                    // they choose which localized label is fetched below.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            passScoreVisible = false;
            questionCountVisible = false;
            hasTimeLimit = false;
            timeLimitText = null;
            subtitleText = null;
            scoreText = null;
            questionCountLabelText = null;
            actionButtonText = null;
            passScoreLabelText = null;
            questionCountText = null;
            examName = null;
        }
        // At most one of these two reads the helper, because exactly one of bits 8 and 0x10 was
        // set above whenever anything changed.
        String totalTimeLimitLabelText = (8L & dirtyFlags) != 0L && localeUtil != null ? localeUtil.getTimeLimitLabel() : null;
        String timeLimitLabelText = (0x10L & dirtyFlags) != 0L && localeUtil != null ? localeUtil.getTimeLimitPerQuestionLabel() : null;
        long bindFlags = 7L & dirtyFlags;
        if (bindFlags != 0L) {
            // Falls back to the total label unless the mode is per question; when nothing changed,
            // the value is nulled, and the write below is skipped anyway.
            if (!perQuestionLimit) {
                timeLimitLabelText = totalTimeLimitLabelText;
            }
        } else {
            timeLimitLabelText = null;
        }
        // Exam-driven writes: the exam name, three visibility toggles, and the count, duration and
        // percentage texts.
        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, examName);
            BindingAdapters.setVisible(this.headerLayout, questionCountVisible);
            BindingAdapters.setVisible(this.bodyLayout, passScoreVisible);
            TextViewBindingAdapter.setText(this.progressText, questionCountText);
            TextViewBindingAdapter.setText(this.scoreText, timeLimitText);
            TextViewBindingAdapter.setText(this.pageText, scoreText);
            BindingAdapters.setVisible(this.resultLayout, hasTimeLimit);
        }
        if ((4L & dirtyFlags) != 0L) {
            // Attached only on full invalidation, since mClickCallback is final and never needs
            // re-setting.
            this.actionButton.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // The button text and the two labels follow the locale helper and are set to null when
            // no helper is present.
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            TextViewBindingAdapter.setText(this.questionText, passScoreLabelText);
            TextViewBindingAdapter.setText(this.navigationText, questionCountLabelText);
        }
        if (bindFlags != 0L) {
            // The subtitle goes through the HTML adapter, unlike the other texts.
            AssessmentBindingAdapters.setHtmlText(this.subtitleView, subtitleText);
            TextViewBindingAdapter.setText(this.timerText, timeLimitLabelText);
        }
    }
}
