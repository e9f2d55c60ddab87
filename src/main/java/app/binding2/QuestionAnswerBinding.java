/*
 * Binds one answer blank of an assessment question. The question's response value is one string
 * split by a delimiter, comma for NUMERIC_FILL_IN_THE_BLANKS and @@@ otherwise, and index picks
 * which part this edit text shows. Each variable setter sets its own dirty bit, and the question
 * is also observed for its own changes. executeBindings recomputes only what the set bits touch,
 * and mAnswerChangedCallback handles the reverse direction. The icon beside the field shows only
 * for a viewed, marked question whose view model does not hide answers.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class QuestionAnswerBinding extends AssessmentItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout, kept here because the base class receives only the edit text and
     * icon.
     */
    private final ConstraintLayout rootLayout;
    // writes the edited text back into the matching part of the question's response
    private InverseBindingListener mAnswerChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(answerEdit);
            AssessmentBeanMVVM.PlayerExam.QuestionBean question = QuestionAnswerBinding.this.question;
            Integer index = QuestionAnswerBinding.this.index;
            {
                // A null question or type drops the edit. The delimiter is chosen from the type
                // exactly as executeBindings chooses it, so the write lands in the same part that
                // was shown.
                if (question != null) {
                    String type = question.getType();
                    if (type != null) {
                        if (type.equals("NUMERIC_FILL_IN_THE_BLANKS")) {
                            String oldValue = question.getResponseValue();
                            String newValue = AssessmentBindingAdapters.replaceDelimitedPart(",", index, answerEdit, oldValue, text);
                            question.setResponseValue(newValue);
                        } else {
                            String oldValue = question.getResponseValue();
                            String newValue = AssessmentBindingAdapters.replaceDelimitedPart("@@@", index, answerEdit, oldValue, text);
                            question.setResponseValue(newValue);
                        }
                    }
                }
            }
        }
    };
    /**
     * Bits: 0x1 question set or changed, 0x2 answer text, 0x4 view model, 0x8 index, 0x10 full
     * rebind. executeBindings adds 0x20 to 0x1000 only to record which branch a derived value
     * took.
     */
    private long mDirtyFlags = -1L;

    public QuestionAnswerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuestionAnswerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Three views are mapped (0 root, 1 edit text, 2 icon), and one observable slot is
        // reserved for the question.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            );
        this.answerEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.answerIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x10, which every mask in executeBindings includes, so everything is
     * recomputed and the text watcher is installed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the question registered by setQuestion; any other slot is ignored.
        switch (localFieldId) {
        case 0 :
            return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        // Only a change reported with field id 0 marks the question dirty, and returning true lets
        // the base class request a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps variable ids 47, 90, 77 and 39 to question, answer text, view model and index. An
        // unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        }
        else if (90 == variableId) {
            setAnswerText((String) variable);
        }
        else if (77 == variableId) {
            setViewModel((AssessmentMVVMViewModel.ReviewSettings) variable);
        }
        else if (39 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndex(Integer Index) {
        this.index = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Registering before storing moves the observer in slot 0 from the previous question to
        // this one, so property changes of the new question reach onChangeQuestion.
        updateRegistration(0, Question);
        this.question = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(AssessmentMVVMViewModel.ReviewSettings ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setAnswerText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        String answerText = this.text;
        AssessmentMVVMViewModel.ReviewSettings viewModel = this.viewModel;
        Integer index = this.index;
        boolean questionAllowCorrection;
        int answerEditInputType;
        String delimiter;
        boolean questionMarked;
        boolean answerEditEnabled;
        String questionResponseValue;

        // 0x1f covers every input bit. Placeholder values assigned in the else branches are never
        // applied, because each view update below is gated by the same mask that computed its
        // value.
        if ((dirtyFlags & 0x1fL) != 0L) {

            // Viewed and marked state feeds the edit styling (0x17), the icon (0x15) and the
            // enabled state (0x11).
            if ((dirtyFlags & 0x17L) != 0L) {
                if (question != null) {
                    questionAllowCorrection = question.getViewed();
                    questionMarked = question.getMarked();
                } else {
                    questionAllowCorrection = false;
                    questionMarked = false;
                }

                if ((dirtyFlags & 0x15L) != 0L) {
                    dirtyFlags |= questionAllowCorrection ? 0x40L : 0x20L;
                }
                // A marked question locks the edit: marked true gives enabled false.
                if ((dirtyFlags & 0x11L) != 0L) {
                    answerEditEnabled = !questionMarked;
                } else {
                    answerEditEnabled = false;
                }
            } else {
                questionAllowCorrection = false;
                questionMarked = false;
                answerEditEnabled = false;
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                String questionType;
                if (question != null) {
                    questionResponseValue = question.getResponseValue();
                    questionType = question.getType();
                } else {
                    questionType = null;
                    questionResponseValue = null;
                }

                // Example: a NUMERIC_FILL_IN_THE_BLANKS question gets input type 8194 and
                // delimiter ",". Any other type, including a null type or null question, gets 1
                // and "@@@".
                boolean numericFillInTheBlanks;
                if (questionType != null) {
                    numericFillInTheBlanks = questionType.equals("NUMERIC_FILL_IN_THE_BLANKS");
                } else {
                    numericFillInTheBlanks = false;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= numericFillInTheBlanks ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= numericFillInTheBlanks ? 0x1000L : 0x800L;
                }

                // 8194: decimal number input, 1: plain text input
                answerEditInputType = (dirtyFlags & 0x11L) != 0L ? numericFillInTheBlanks ? 8194 : 1 : 0;
                delimiter = numericFillInTheBlanks ? "," : "@@@";
            } else {
                delimiter = null;
                questionResponseValue = null;
                answerEditInputType = 0;
            }
        } else {
            delimiter = null;
            questionAllowCorrection = false;
            questionResponseValue = null;
            questionMarked = false;
            answerEditInputType = 0;
            answerEditEnabled = false;
        }
        boolean hideAnswersInReview;
        // Without a view model, answers are not hidden in review.
        if ((dirtyFlags & 0x17L) != 0L && viewModel != null) {
            hideAnswersInReview = viewModel.getHideAnswersInReview();
        } else {
            hideAnswersInReview = false;
        }
        // A null index unboxes to 0, so index 0 is passed.
        String answerValue = (dirtyFlags & 0x19L) != 0L
                ? AssessmentBindingAdapters.getDelimitedPart(delimiter, ViewDataBinding.safeUnbox(index), answerEdit, questionResponseValue, questionResponseValue) : null;
        long iconFlags = dirtyFlags & 0x15L;
        boolean allowCorrectionAndMarked;
        if (iconFlags != 0L) {
            if (questionAllowCorrection) {
                allowCorrectionAndMarked = questionMarked;
            } else {
                allowCorrectionAndMarked = false;
            }
            if (iconFlags != 0L) {
                if (allowCorrectionAndMarked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            allowCorrectionAndMarked = false;
        }
        long answerIconFlags = 0x15L & dirtyFlags;
        // The icon is visible only when the question is viewed, marked and not hidden. Viewed
        // true, marked true and hideAnswersInReview false gives visible, and flipping any one of
        // them hides it.
        boolean answerIconVisible = answerIconFlags != 0L
                ? allowCorrectionAndMarked ? (0x100L & dirtyFlags) != 0L ? !hideAnswersInReview : false : false : false;
        // Enabled state and input type depend only on the question. They are refreshed on a
        // question change or full rebind, but not when only the index or texts change.
        if ((dirtyFlags & 0x11L) != 0L) {
            this.answerEdit.setEnabled(answerEditEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.answerEdit.setInputType(answerEditInputType);
            }
        }
        if ((0x19L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.answerEdit, answerValue);
        }
        // Styling also reacts to answer-text and view-model changes, since its inputs include
        // answerText and hideAnswersInReview.
        if ((0x17L & dirtyFlags) != 0L) {
            AssessmentBindingAdapters.styleAnswerEdit(answerEdit, questionMarked, questionAllowCorrection, hideAnswersInReview, answerText);
        }
        // Installed only on a full rebind, so the same callback stays attached across later
        // updates.
        if ((0x10L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(answerEdit, null, null, null, mAnswerChangedCallback);
        }
        if (answerIconFlags != 0L) {
            BindingAdapters.setVisible(this.answerIcon, answerIconVisible);
        }
        // The correctness icon follows the answer text, and is also refreshed on a full rebind.
        if ((dirtyFlags & 0x12L) != 0L) {
            AssessmentBindingAdapters.setCorrectnessIcon(answerIcon, answerText);
        }
    }
}
