/*
 * Binds one assessment question to a row holding a statement, a choice spinner and two result text
 * views. Each setter stores a value, sets its own bit in mDirtyQuestion and requests a rebind.
 * executeBindings then reads and clears those bits and, by testing masks of them, recomputes only
 * the views that depend on what changed. Spinner picks flow back through choiceChangeListener,
 * which hands them to AssessmentBindingAdapters and writes the result into the question's response
 * value. The question is also observed, so its own change notifications mark it dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;
import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;
import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentCustomSpinner;
import com.garrinix.screens.learning.evaluationMVVM.ui.ChoiceClickListener;

import java.util.List;

public class AssessmentQuestionBinding4 extends ItemQuestionChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The statement layout and separator are found by id and land in slots 5 and 6 of the
        // seven-slot array that mapBindings fills; the constructor casts them from there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_statement, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }

    /**
     * Runs when the spinner selection changes. It snapshots the bound fields, passes them with the
     * new selected position to updateSpinnerSelection, and stores the return value as the
     * question's response value. With no question bound, nothing is written.
     */
    private InverseBindingListener choiceChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = choiceSpinner.getSelectedItemPosition();
            AssessmentBeanMVVM.PlayerExam.QuestionBean question = AssessmentQuestionBinding4.this.mQuestionBean;
            List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> choices = AssessmentQuestionBinding4.this.mChoices;
            ChoiceClickListener evaluationPicker = AssessmentQuestionBinding4.this.mEvaluationPicker;
            Integer position = AssessmentQuestionBinding4.this.mPosition;
            AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice = AssessmentQuestionBinding4.this.mChoice;
            if (question != null) {
                Boolean questionReuse = question.getReuse();
                String questionResponseValue = question.getResponseValue();
                question.setResponseValue(AssessmentBindingAdapters.updateSpinnerSelection(choiceSpinner, choices, choice,
                        evaluationPicker, questionReuse, position, questionResponseValue, selectedItemPosition));
            }
        }
    };
    /**
     * Bits: 1 question, 2 locale util, 4 listener, 8 review settings, 16 choices, 32 position, 64
     * selected choice, 128 hint, 256 full refresh; 0x200 to 0x1000 are set only inside
     * executeBindings. It starts with every bit set, and the constructor's invalidateAll narrows
     * it to 256.
     */
    private long mDirtyQuestion = -1L;

    public AssessmentQuestionBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AssessmentQuestionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order has to follow the superclass constructor's parameters. The 1 is the
        // number of observed fields, and the question uses it as local field 0.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (AppCompatTextView) bindings[3], (AssessmentCustomSpinner) bindings[2], (View) bindings[6]);
        // The layout's binding tags have served mapBindings, so they are cleared once the views
        // are held in fields.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.topLayout.setTag(null);
        this.scoreView.setTag(null);
        this.choiceSpinner.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not reached the views yet.
            if (mDirtyQuestion != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 256 alone is enough because every mask in
            // executeBindings includes it, so all views are rebound and the spinner listener is
            // attached.
            mDirtyQuestion = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps each known variable id to its setter. A value of the wrong type for its id fails at
        // the cast, and an unknown id returns false without changing anything.
        if (54 == variableId) {
            setLocaleUtil((com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil) variable);
        } else if (47 == variableId) {
            setQuestion((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        } else if (11 == variableId) {
            setListener((com.garrinix.screens.learning.evaluationMVVM.ui.ChoiceClickListener) variable);
        } else if (77 == variableId) {
            setViewModel((com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings) variable);
        } else if (16 == variableId) {
            setChoices((java.util.List<com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice>) variable);
        } else if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (15 == variableId) {
            setSelectedChoice((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice) variable);
        } else if (22 == variableId) {
            setHint((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All setters share one pattern: store the value, set its bit under the lock, notify observers
     * of that property id, then request a rebind so that executeBindings runs later rather than at
     * once.
     */
    public void setListener(@Nullable ChoiceClickListener listener) {
        this.mEvaluationPicker = listener;
        synchronized (this) {
            mDirtyQuestion |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 64 reaches the title text through mask 0x140 and the spinner through 0x177, but not the
     * result views or the enabled state.
     */
    public void setSelectedChoice(@Nullable com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice Choice) {
        this.mChoice = Choice;
        synchronized (this) {
            mDirtyQuestion |= 64;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Bit 16 appears only in the spinner masks, so new choices rebuild the adapter and the
     * selection and nothing else.
     */
    public void setChoices(@Nullable java.util.List<com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> Choices) {
        this.mChoices = Choices;
        synchronized (this) {
            mDirtyQuestion |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The hint is kept in mTitle. Bit 128 reaches only the correct-answer text, through mask
     * 0x1a3.
     */
    public void setHint(@Nullable java.lang.String hint) {
        this.mTitle = hint;
        synchronized (this) {
            mDirtyQuestion |= 128;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onQuestionChanged((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }

    private boolean onQuestionChanged(com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for any property change the question announces, and it marks the
            // question bit so that the next pass rereads it.
            case 0: {
                synchronized (this) {
                    mDirtyQuestion |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Bit 32 touches the spinner, the correct-answer text and the match-result text. A null
     * position is read as 0.
     */
    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyQuestion |= 32;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * updateRegistration comes first so that the old question stops being observed and the new one
     * reports to onFieldChange as local field 0. Bit 1 is in every mask except 0x140 and 0x100, so
     * only the title text and the listener step are skipped.
     */
    public void setQuestion(@Nullable com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        updateRegistration(0, Question);
        this.mQuestionBean = Question;
        synchronized (this) {
            mDirtyQuestion |= 0x1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Bit 2 feeds the select text and the correct-answer text, so it reruns the spinner,
     * correct-answer and match-result steps.
     */
    public void setLocaleUtil(@Nullable com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil LocaleUtil) {
        this.mLocaleUtil = LocaleUtil;
        synchronized (this) {
            mDirtyQuestion |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Bit 8 appears only in masks 0x109 and 0x17f, so review settings change the result-view
     * visibility and the spinner style, not the spinner's content.
     */
    public void setViewModel(@Nullable com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings viewModel) {
        this.mViewModelState = viewModel;
        synchronized (this) {
            mDirtyQuestion |= 8;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyQuestion;
            mDirtyQuestion = 0;
        }
        // Fields are read once into locals so that the whole pass sees one consistent set of
        // values.
        AssessmentLocaleUtil localeUtil = this.mLocaleUtil;
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.mQuestionBean;
        ChoiceClickListener listener = this.mEvaluationPicker;
        AssessmentMVVMViewModel.ReviewSettings viewModel = this.mViewModelState;
        List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> choices = this.mChoices;
        Integer position = this.mPosition;
        AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice choice = this.mChoice;
        String hint = this.mTitle;
        String selectText;
        String correctAnswerText;
        int selectedItemPosition;
        // Mask 0x1f7 covers every input bit except the review settings. The locale texts are read
        // only when the spinner or correct-answer steps will run.
        if ((dirtyFlags & 0x1f7L) != 0) {
            selectText = (dirtyFlags & 0x177L) != 0 && localeUtil != null ? localeUtil.getSelectText() : null;
            correctAnswerText = (dirtyFlags & 0x1a3L) != 0 && localeUtil != null ? localeUtil.getCorrectAnswerText() : null;
            // safeUnbox turns a null position into 0.
            selectedItemPosition = ViewDataBinding.safeUnbox(position);
        } else {
            selectedItemPosition = 0;
            correctAnswerText = null;
            selectText = null;
        }
        Boolean questionReuse;
        String questionResponseValue;
        boolean questionMarked;
        boolean questionViewed;
        boolean spinnerEnabled;
        String questionPartsResult;
        // Example: after setViewModel alone (bit 8), only the 0x109 and 0x17f tests pass. Viewed
        // and marked are read, spinnerEnabled becomes !marked, and reuse, the response value and
        // parts result stay null.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x177L) != 0 && question != null) {
                questionReuse = question.getReuse();
                questionResponseValue = question.getResponseValue();
            } else {
                questionReuse = null;
                questionResponseValue = null;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                questionViewed = question != null ? question.getViewed() : false;
                dirtyFlags |= questionViewed ? 0x400L : 0x200L;
            } else {
                questionViewed = false;
            }
            if ((dirtyFlags & 0x17fL) != 0) {
                questionMarked = question != null ? question.getMarked() : false;
                // The spinner is enabled only while the question is not marked. Outside a 0x109
                // pass the value is false, but it is not applied then, because setEnabled runs
                // under 0x101, a subset of 0x109.
                spinnerEnabled = (dirtyFlags & 0x109L) != 0 ? !questionMarked : false;
            } else {
                questionMarked = false;
                spinnerEnabled = false;
            }
            if ((dirtyFlags & 0x1a3L) != 0) {
                questionPartsResult = question != null ? question.getPartsResult() : null;
            } else {
                questionPartsResult = null;
            }
        } else {
            questionMarked = false;
            questionViewed = false;
            spinnerEnabled = false;
            questionReuse = null;
            questionResponseValue = null;
            questionPartsResult = null;
        }
        int answersResult;
        String choiceHtml;
        ArrayAdapter<String> adapter;
        if ((dirtyFlags & 0x177L) != 0) {
            // The adapter is built from the choices, the marked state and the select text.
            // findSpinnerSelection then picks the index that setSelection applies below.
            adapter = AssessmentBindingAdapters.createSpinnerAdapterWithSelect(this.choiceSpinner, choices, questionMarked, selectText);
            answersResult = AssessmentBindingAdapters.findSpinnerSelection(this.choiceSpinner, choices, choice, listener, questionReuse, selectedItemPosition, questionResponseValue, questionResponseValue);
            // The choice text is read only when the choice bit or a full refresh is set, so other
            // spinner updates leave choiceHtml null and the title untouched.
            if ((dirtyFlags & 0x140L) != 0 && choice != null) {
                choiceHtml = choice.getHtml();
            } else {
                choiceHtml = null;
            }
        } else {
            answersResult = 0;
            adapter = null;
            choiceHtml = null;
        }
        boolean hideAnswersInReview;
        // Without review settings, answers count as not hidden.
        if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
            hideAnswersInReview = viewModel.getHideAnswersInReview();
        } else {
            hideAnswersInReview = false;
        }
        boolean markedAndViewed;
        if ((dirtyFlags & 0x109L) != 0) {
            markedAndViewed = questionViewed && questionMarked;
            // Bit 0x1000 records a question that is both marked and viewed so the showResult test
            // below can check it; 0x800 marks the other case.
            dirtyFlags |= markedAndViewed ? 0x1000L : 0x800L;
        } else {
            markedAndViewed = false;
        }
        // Result views show only for a marked, viewed question whose answers are not hidden.
        boolean showResult = (dirtyFlags & 0x109L) != 0 && markedAndViewed
                ? ((dirtyFlags & 0x1000L) != 0 ? !hideAnswersInReview : false)
                : false;
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, choiceHtml);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Subtitle and score share one visibility, so the correct answer and the match result
            // appear and hide together.
            BindingAdapters.setVisible(this.subtitleView, showResult);
            BindingAdapters.setVisible(this.scoreView, showResult);
            AssessmentBindingAdapters.styleSpinner(this.choiceSpinner, hideAnswersInReview, questionViewed, spinnerEnabled);
        }
        if ((dirtyFlags & 0x1a3L) != 0) {
            // Runs under 0x1a3, so a change to the hint, locale, position or question each
            // refreshes the correct-answer text.
            AssessmentBindingAdapters.bindCorrectAnswer(this.subtitleView, correctAnswerText, hint, questionPartsResult, selectedItemPosition);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            AssessmentBindingAdapters.bindMatchResultText(this.scoreView, questionPartsResult, localeUtil, selectedItemPosition);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.choiceSpinner.setEnabled(spinnerEnabled);
        }
        if ((dirtyFlags & 0x177L) != 0) {
            // AdapterViewBindingAdapter.setSelection installs the adapter when it differs from the
            // current one, then selects answersResult.
            AdapterViewBindingAdapter.setSelection(this.choiceSpinner, answersResult, adapter);
        }
        // Bit 256 is set only by a full refresh, so the selection listener is attached once per
        // invalidateAll rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.choiceSpinner, null, null, choiceChangeListener);
        }
    }
}
