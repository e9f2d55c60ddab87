/*
 * Binds a question row. The question's choices and marked state drive a spinner, and its selected
 * choice, together with the view model's review settings and locale helper, drives a full-screen
 * hotspot view. The view model's timer LiveData drives a counter text. Setters and observer
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, then reads and writes only the parts whose bits are set. The question (slot 0) and
 * the timer LiveData (slot 1) are the observed fields, and the LiveData registration is refreshed
 * on each pass that reads it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import app.recycler.BindingAdapters;


import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentCustomSpinner;
import com.garrinix.screens.learning.evaluationMVVM.ui.HotspotFullScreenView;

import java.util.List;

public class AssessmentQuestionBinding extends HotspotQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 7 are views found by id, slots 1 to 4 are found through layout tags, and slot
        // 0 is the root, which gives the array size of 8 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431425, 5);
        sViewsWithIds.put(com.garrinix.R.id.draggable_icon_img, 6);
        sViewsWithIds.put(com.garrinix.R.id.draggable_row, 7);
    }


    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 question, 0x2 timer value, 0x4 view model, 0x8 question property 96, 0x10 full
     * invalidation. executeBindings ORs derived bits into its local copy: 0x100 when the question
     * is viewed, 0x400 when the assessment is not reviewable, and 0x40 when a counted time limit
     * applies. Starting at -1 sets every bit before the first pass.
     */
    private long mDirtyFlags = -1L;

    public AssessmentQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AssessmentQuestionBinding(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // The 2 is the number of observed fields: slot 0 for the question and slot 1 for the timer
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (AppCompatImageView) bindings[6],
                (HotspotFullScreenView) bindings[3],
                (LinearLayout) bindings[7],
                (AssessmentCustomSpinner) bindings[1],
                (AppCompatTextView) bindings[2],
                (RelativeLayout) bindings[5],
                (AppCompatTextView) bindings[4]
        );

        // hotspotView, spinner, promptText and counterText are the views executeBindings writes,
        // and their mapping tags are cleared once the bindings array is built.
        this.hotspotView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.promptText.setTag(null);
        this.counterText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every read mask in executeBindings, so the next pass re-reads and
            // rewrites everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        }
        else if (127 == variableId) {
            setViewModel((AssessmentMVVMViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuestion(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Registering the question in slot 0 routes its property changes to onChangeQuestion.
        // Passing a new question replaces the earlier registration.
        updateRegistration(0, Question);
        this.question = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AssessmentMVVMViewModel ViewModel) {

        // The view model itself is not registered. Only its timer LiveData is, and that happens
        // inside executeBindings once bit 0x4 causes it to be read.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
            case 1 :
                return onChangeTitle((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        // fieldId 0 means the whole question changed, so it is marked like a new question (0x1).
        // Property 96 sets 0x8, which is in mask 0x1d but not 0x11, so the hotspot is rebound and
        // the spinner is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<java.lang.String> ViewModelTimerDisplayData, int fieldId) {
        // A timer value change sets 0x2, which appears only in mask 0x16, so the next pass
        // rewrites just the counter text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        AssessmentMVVMViewModel viewModel = this.viewModel;
        AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice questionChoice;
        boolean questionIsViewed;
        ArrayAdapter<String> spinnerAdapter;
        boolean spinnerEnabled;

        // 0x1d covers the question, the view model, question property 96 and full invalidation,
        // which are all the inputs of the hotspot binding.
        if ((dirtyFlags & 0x1dL) != 0) {
            // read question.getChoice()
            questionChoice = question != null ? question.getChoice() : null;
            // Only a question change or a full pass (0x11) rebuilds the spinner inputs. A
            // view-model change alone leaves them at their defaults, and the spinner write below
            // uses the same mask, so those defaults are never applied.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean questionIsMarked;
                List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> questionChoices;
                if (question != null) {
                    // read question.isViewed()
                    questionIsViewed = question.getViewed();
                    // read question.isMarked()
                    questionIsMarked = question.getMarked();
                    // read question.getChoices()
                    questionChoices = question.getChoices();
                } else {
                    questionIsMarked = false;
                    questionChoices = null;
                    questionIsViewed = false;
                }
                // the force area name is only read for viewed questions
                if (questionIsViewed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // read !question.isMarked()
                spinnerEnabled = !questionIsMarked;
                // A null question yields null choices and marked false, so the adapter is built
                // from null choices and the spinner ends up enabled.
                spinnerAdapter = AssessmentBindingAdapters.createSimpleSpinnerAdapter(spinner, questionChoices, questionIsMarked);
            } else {
                spinnerAdapter = null;
                spinnerEnabled = false;
                questionIsViewed = false;
            }
        } else {
            questionChoice = null;
            spinnerAdapter = null;
            spinnerEnabled = false;
            questionIsViewed = false;
        }

        AssessmentLocaleUtil viewModelLocaleUtil;
        AssessmentMVVMViewModel.ReviewSettings viewModelReviewSettings;
        String viewModelTimerDisplayDataGetValue;
        boolean viewModelNotReviewable;
        String viewModelLocalizedLabel;
        if ((dirtyFlags & 0x1fL) != 0) {
            // The locale helper and review settings are read on every hotspot pass, including one
            // caused only by a question change, because bindFullScreenHotspot takes them together
            // with the question.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.localeUtil
                    viewModelLocaleUtil = viewModel.getLocaleUtil();
                    // read viewModel.reviewSettings
                    viewModelReviewSettings = viewModel.getReviewSettings();
                } else {
                    viewModelLocaleUtil = null;
                    viewModelReviewSettings = null;
                }
                // The label needs a view-model change or a full pass (0x14). A question change
                // alone leaves it null, and promptText's text is then not written, because that
                // write uses the same mask.
                if ((dirtyFlags & 0x14L) != 0 && viewModelLocaleUtil != null) {
                    // read viewModel.localeUtil.getSelectAreaNameMessage()
                    viewModelLocalizedLabel = viewModelLocaleUtil.getSelectAreaNameMessage();
                } else {
                    viewModelLocalizedLabel = null;
                }
            } else {
                viewModelLocaleUtil = null;
                viewModelReviewSettings = null;
                viewModelLocalizedLabel = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<String> viewModelTimerDisplayData;
                if (viewModel != null) {
                    // read viewModel.timerDisplayData
                    viewModelTimerDisplayData = viewModel.getTimerDisplayData();
                } else {
                    viewModelTimerDisplayData = null;
                }
                // Re-registering on each pass keeps slot 1 on the LiveData the current view model
                // returns, and a null view model drops the observer. LiveData updates reach
                // onFieldChange only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(1, viewModelTimerDisplayData);
                if (viewModelTimerDisplayData != null) {
                    // read viewModel.timerDisplayData.getValue()
                    viewModelTimerDisplayDataGetValue = viewModelTimerDisplayData.getValue();
                } else {
                    viewModelTimerDisplayDataGetValue = null;
                }
            } else {
                viewModelTimerDisplayDataGetValue = null;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                boolean viewModelIsReviewable;
                if (viewModel != null) {
                    // read viewModel.isReviewable()
                    viewModelIsReviewable = viewModel.isReviewable();
                } else {
                    viewModelIsReviewable = false;
                }
                viewModelNotReviewable = !viewModelIsReviewable;
                // the time limit is only read when the assessment is not reviewable
                if (!viewModelIsReviewable) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                viewModelNotReviewable = false;
            }
        } else {
            viewModelTimerDisplayDataGetValue = null;
            viewModelLocalizedLabel = null;
            viewModelLocaleUtil = null;
            viewModelReviewSettings = null;
            viewModelNotReviewable = false;
        }

        AssessmentBeanMVVM assessmentBean;
        AssessmentBeanMVVM.PlayerExam playerExam;
        AssessmentBeanMVVM.PlayerExam.TimeLimit timeLimit;
        boolean hasTimeLimitDuration;
        // Walks from the view model to the assessment bean, then the player exam, then the time
        // limit, stopping at the first null. A missing time limit counts as 0, so
        // hasTimeLimitDuration ends up false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                // read viewModel.assessmentBean
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
            } else {
                assessmentBean = null;
            }
            if (assessmentBean != null) {
                // read assessmentBean.getPlayerExam()
                playerExam = assessmentBean.getPlayerExam();
            } else {
                playerExam = null;
            }
            if (playerExam != null) {
                // read playerExam.getTimeLimit()
                timeLimit = playerExam.getTimeLimit();
            } else {
                timeLimit = null;
            }
            hasTimeLimitDuration = (timeLimit != null ? timeLimit.getTimeLimit() : 0L) > 0L;
        } else {
            assessmentBean = null;
            playerExam = null;
            timeLimit = null;
            hasTimeLimitDuration = false;
        }
        // read question.forceAreaName
        boolean questionForceAreaName = (dirtyFlags & 0x100L) != 0
                ? ViewDataBinding.safeUnbox(question != null ? question.getForceAreaName() : null) : false;
        // Example: a viewed question whose forceAreaName is TRUE gives promptVisible true. A null
        // forceAreaName unboxes to false, and for an unviewed question the flag is never read.
        boolean promptVisible = (dirtyFlags & 0x11L) != 0 ? (questionIsViewed ? questionForceAreaName : false) : false;
        if ((dirtyFlags & 0x14L) != 0) {
            // A reviewable assessment always hides the counter, because the duration flag is
            // forced false before 0x40 is chosen.
            if (!viewModelNotReviewable) {
                hasTimeLimitDuration = false;
            }
            if (hasTimeLimitDuration) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            hasTimeLimitDuration = false;
        }
        boolean hasTimeLimitType;
        // This block runs only with 0x40, which needs a not-reviewable assessment and a positive
        // limit. It walks the same null-guarded chain to reach the limit mode.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
            }
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            }
            if (playerExam != null) {
                timeLimit = playerExam.getTimeLimit();
            }
            String timeLimitLimitType;
            if (timeLimit != null) {
                // read timeLimit.getLimitType()
                timeLimitLimitType = timeLimit.getMode();
            } else {
                timeLimitLimitType = null;
            }
            // read !timeLimitLimitType.equals("NONE")
            hasTimeLimitType = !(timeLimitLimitType != null ? timeLimitLimitType.equals("NONE") : false);
        } else {
            hasTimeLimitType = false;
        }
        long timerDirtyFlags = dirtyFlags & 0x14L;
        // The counter is shown only on a view-model or full pass, with a positive limit on a
        // not-reviewable assessment, and with a mode other than "NONE".
        boolean counterVisible = timerDirtyFlags != 0 && hasTimeLimitDuration ? hasTimeLimitType : false;

        // Each write below is gated by the same mask as the reads that feed it, so locals left at
        // their defaults in a skipped branch are never applied.
        if ((dirtyFlags & 0x1dL) != 0) {
            AssessmentBindingAdapters.bindFullScreenHotspot(hotspotView, question, viewModelReviewSettings, questionChoice, viewModelLocaleUtil);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            spinner.setAdapter(spinnerAdapter);
            spinner.setEnabled(spinnerEnabled);
            BindingAdapters.setVisible(this.promptText, promptVisible);
        }
        if (timerDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.promptText, viewModelLocalizedLabel);
            BindingAdapters.setVisible(this.counterText, counterVisible);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, viewModelTimerDisplayDataGetValue);
        }
    }
}
