/*
 * Binds one assessment question row. A question bean, review settings, locale strings, a position,
 * a task model, a flag and two strings are pushed onto two toggle buttons, a comment field,
 * feedback and score text, dividers, margins and three view stubs. Each setter stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. The question bean and task model are also
 * observed, so their property changes reach onFieldChange and set bits the same way.
 * executeBindings takes and clears the bits, derives every visibility and text from the current
 * values, and writes only the views whose inputs changed. Three inverse listeners, attached on the
 * full pass started by invalidateAll, copy the two toggles and the comment text back into the
 * question bean.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import assessment.ui.AssessmentUtil;
import app.recycler.BindingAdapters;
import app.assessment.evaluation.DownloadBean;
import kotlin.Triple;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

/**
 * The row's inputs (question, state, position, localeUtil, viewModel and the rest) are fields not
 * declared here and reached through the parent binding; this class adds the dirty-bit bookkeeping
 * and the view writes.
 */
public class AssessmentQuestionBindingImpl extends AssessmentQuestionBinding2 {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, each mapped to a fixed slot in the
        // bindings array; for example the view with id stub_mng lands in slot 11, which the
        // constructor wraps as the first ViewStubProxy.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrinix.spc.R.id.lyt_choices, 8);
        sViewsWithIds.put(com.garrinix.spc.R.id.stub_mng, 11);
        sViewsWithIds.put(com.garrinix.spc.R.id.stub_student_mng, 13);
        sViewsWithIds.put(com.garrinix.spc.R.id.attachment_layout, 26);
        sViewsWithIds.put(com.garrinix.spc.R.id.attachment_frame, 27);
        sViewsWithIds.put(com.garrinix.spc.R.id.explain_header_barrier, 28);
        sViewsWithIds.put(com.garrinix.spc.R.id.lyt_comment_layout, 29);
        sViewsWithIds.put(com.garrinix.spc.R.id.comment_input_layout, 30);
        sViewsWithIds.put(com.garrinix.spc.R.id.input_comment_text, 31);
        sViewsWithIds.put(com.garrinix.spc.R.id.case_study_header, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root-level text view with no id field of its own, reached only through slot 16;
     * executeBindings shows it exactly when the question bean's getMarked() is true.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    // listeners
    private androidx.databinding.InverseBindingListener mCheckBoxListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // trueButton.isChecked() is written back to viewData.setSelected()
            boolean trueButtonIsChecked = trueButton.isChecked();
            com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean viewData = question;
            // With no question bound, the toggle's new state is not stored anywhere.
            if (viewData != null) {
                viewData.setSelected(trueButtonIsChecked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mSecondCheckBoxListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // falseButton.isChecked() is written back to viewData.setAnswered()
            boolean falseButtonIsChecked = falseButton.isChecked();
            com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean viewData = question;
            if (viewData != null) {
                // getAnswered() drives both falseButton's checked state and scoreText visibility
                // in executeBindings, so this value feeds both on a later pass.
                viewData.setAnswered(falseButtonIsChecked);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // commentInput's text is written back to viewData.setComment()
            java.lang.String commentInputText = TextViewBindingAdapter.getTextString(commentInput);
            com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean viewData = question;
            if (viewData != null) {
                // The stored comment is what executeBindings writes back into commentInput on the
                // next pass that touches the question bean.
                viewData.setComment(commentInputText);
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and collects every bound view into a fixed-size
     * array, which the private constructor then hands to the parent.
     */
    public AssessmentQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array, and every index used below must be less than it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private AssessmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the question bean and slot 1
        // for the task model, matching the ids used in updateRegistration and onFieldChange. The
        // remaining arguments fill the parent's view fields from fixed slots of the bindings
        // array.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ToggleButton) bindings[18]
            , (android.widget.ToggleButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[32]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.trueButton.setTag(null);
        this.falseButton.setTag(null);
        this.questionNumber.setTag(null);
        this.commentLayout.setTag(null);
        this.commentInput.setTag(null);
        this.attachmentLayout.setTag(null);
        this.attachmentFrame.setTag(null);
        this.attachmentIcon.setTag(null);
        this.commentCounter.setTag(null);
        this.feedbackLayout.setTag(null);
        this.feedbackText.setTag(null);
        this.scoreText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.hintText.setTag(null);
        this.hintText1.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        // Each stub learns its containing binding so that, once inflated, it exposes a child
        // binding that executeBindings can feed with variables.
        this.trueOption.setContainingBinding(this);
        this.falseOption.setContainingBinding(this);
        this.blankOption.setContainingBinding(this);
        this.resultText.setTag(null);
        this.choicesLayout.setTag(null);
        this.selectionIndicator.setTag(null);
        this.resultText1.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass that fills every view and attaches the listeners.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning instead of OR-ing is enough, because every mask that guards a view write in
     * executeBindings includes 0x400, so this one bit forces every value to be recomputed and
     * every view to be written. It also replaces the -1 start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, whether from a setter, a bean change or invalidateAll, counts as
        // pending work.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Routes a variable id to its typed setter; a value of the wrong type makes the cast throw
     * ClassCastException. Unknown ids return false and change nothing, so a caller can tell
     * whether this layout uses a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (54 == variableId) {
            setLocaleUtil((com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil) variable);
        }
        else if (47 == variableId) {
            setViewData((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        }
        else if (53 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (27 == variableId) {
            setTaskModel((DownloadBean) variable);
        }
        else if (77 == variableId) {
            setViewModel((com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings) variable);
        }
        else if (12 == variableId) {
            setFlagged((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setMediaType((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * state is not registered for change notifications; only calling this setter again
     * rebinds. Bit 0x20 feeds the marked and flag visibility chain (mask 0x431).
     */
    public void setFlagged(@Nullable java.lang.Boolean Flagged) {
        this.state = Flagged;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation to the new model under local id 1, so later
     * whole-object changes on it arrive through onFieldChange and set 0x2 again. The model is only
     * forwarded to trueOption's child binding.
     */
    public void setTaskModel(@Nullable DownloadBean TaskModel) {
        updateRegistration(1, TaskModel);
        this.evaluationState = TaskModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Observed under local id 0. Bit 0x1 appears in most masks, so a new bean recomputes nearly
     * the whole row; only the blocks keyed to locale, position, task, label, media or settings
     * alone skip it.
     */
    public void setViewData(@Nullable com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean ViewData) {
        updateRegistration(0, ViewData);
        this.question = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Not observed, so a new value rebinds only through this setter. Null unboxes to 0 in
     * executeBindings, so a missing position is treated as the first row.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Not observed. The util supplies the counter label, both comment hints and the input to the
     * comment label and result icon helpers, and is forwarded to the falseOption and blankOption
     * children; with a null util the counter label and hints stay null.
     */
    public void setLocaleUtil(@Nullable com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil LocaleUtil) {
        this.localeUtil = LocaleUtil;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration: 0 is the question bean, 1 the task
     * model. Returning true makes the base class schedule a rebind; any other id returns false and
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewData((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
            case 1 :
                return onChangeTaskModel((DownloadBean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole bean changed and sets the same bit as setViewData. Field 34 sets
     * 0x100, which appears only in the answered masks, so it re-checks falseButton's checked state
     * and scoreText visibility; field 10 sets 0x200, which only refreshes trueButton's checked
     * state. Other property changes on the bean are ignored.
     */
    private boolean onChangeViewData(com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean ViewData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) on the task model rebinds; a single-property
     * change on it is ignored.
     */
    private boolean onChangeTaskModel(DownloadBean TaskModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: snapshot and clear the bits, derive every value behind masks of input
     * bits, then write each view whose mask is hit and flush the child bindings of inflated stubs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals once, so every value in this pass comes from the same inputs
        // even if a setter changes a field meanwhile.
        AssessmentLocaleUtil util = this.localeUtil;
        AssessmentBeanMVVM.PlayerExam.QuestionBean bean = question;
        Integer pos = this.position;
        DownloadBean task = evaluationState;
        AssessmentMVVMViewModel.ReviewSettings settings = this.viewModel;
        Boolean flag = state;
        String media = secondaryText;
        String labelText = primaryText;
        String counterLabel;
        // The 0x405 test is wider than the 0x404 test, so the label is read whenever the locale
        // util is dirty or on a full pass; it stays null without a util.
        if ((dirtyFlags & 0x405L) != 0L && (dirtyFlags & 0x404L) != 0L && util != null) {
            counterLabel = util.getCounterLabel();
        } else {
            counterLabel = null;
        }
        boolean alwaysTrue = true;
        boolean allowComment;
        boolean locked;
        boolean notReview;
        String topicFirstPart;
        String topicSecondPart;
        boolean hasTopicSecondPart;
        int blankOptionVisibility;
        int falseOptionVisibility;
        boolean notFileAttachment;
        String optionText;
        String explanation;
        String comment;
        AssessmentBeanMVVM.PlayerExam.QuestionBean.Topic topic;
        boolean selected;
        boolean answered;
        String commentLabel;
        Triple<String, Integer, Integer> resultIcon;
        boolean review;
        boolean notLocked;
        boolean fileAttachment;
        String answerLabel;
        String score;
        boolean marked;
        // 0x735 joins every bit that a bean-derived value depends on: the bean, its two watched
        // fields, locale, settings, flag and the full-pass bit. When none is set, all of these
        // keep their defaults.
        if ((dirtyFlags & 0x735L) != 0L) {
            // answered feeds falseButton's checked state and, together with settings, scoreText
            // visibility.
            long answeredFlags = dirtyFlags & 0x511L;
            if (answeredFlags != 0L) {
                if (bean != null) {
                    answered = bean.getAnswered();
                } else {
                    answered = false;
                }
                if (answeredFlags != 0L) {
                    // Bits above 0x400 never come from a setter. They record which side of a
                    // condition was taken, so later steps compute only the operand that is needed.
                    // Here 0x1000000000 marks answered and 0x800000000 marks not answered. The
                    // answered bit is what makes settings.isSurvey() get read for
                    // scoreTextVisible.
                    dirtyFlags |= answered ? 68719476736L : 34359738368L;
                }
            } else {
                answered = false;
            }
            // Texts taken straight from the bean; explanation and score both come from getHtml,
            // and score is later checked again before it counts as available.
            if ((dirtyFlags & 0x401L) != 0L) {
                if (bean != null) {
                    optionText = bean.getText();
                    explanation = bean.getHtml();
                    topic = bean.getTopic();
                    comment = bean.getComment();
                    score = bean.getHtml();
                } else {
                    optionText = null;
                    explanation = null;
                    topic = null;
                    comment = null;
                    score = null;
                }
                // getFeedback receives the bean even when it is null; its result fills
                // feedbackText and, when non-null, lets feedbackLayout show for a viewed and
                // marked question.
                answerLabel = AssessmentUtil.INSTANCE.getFeedback(bean);
                if (topic != null) {
                    topicFirstPart = topic.getFirstPart();
                    topicSecondPart = topic.getSecondPart();
                } else {
                    topicFirstPart = null;
                    topicSecondPart = null;
                }
                // resultText shows only when the topic has a second part, so a null topic or a
                // null second part hides it.
                if (topicSecondPart != null) {
                    hasTopicSecondPart = true;
                } else {
                    hasTopicSecondPart = false;
                }
            } else {
                hasTopicSecondPart = false;
                answerLabel = null;
                optionText = null;
                explanation = null;
                topic = null;
                comment = null;
                score = null;
                topicFirstPart = null;
                topicSecondPart = null;
            }
            // allowComment and review (getViewed) gate the comment layout, both toggles and the
            // review-only hint and divider.
            long reviewFlags = dirtyFlags & 0x411L;
            if (reviewFlags != 0L) {
                if (bean != null) {
                    allowComment = bean.getAllowComment();
                    review = bean.getViewed();
                } else {
                    allowComment = false;
                    review = false;
                }
                if (reviewFlags != 0L) {
                    dirtyFlags |= allowComment ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x411L) != 0L) {
                    dirtyFlags |= review ? 72057594037927936L : 36028797018963968L;
                }
                // isSelectable chooses between the two option stubs: true shows falseOption and
                // hides blankOption, false does the reverse and also shows topDivider.
                fileAttachment = AssessmentUtil.INSTANCE.isSelectable(bean);
                if ((dirtyFlags & 0x401L) != 0L) {
                    dirtyFlags |= fileAttachment ? 69632L : 34816L;
                }
                if ((dirtyFlags & 0x411L) != 0L) {
                    dirtyFlags |= fileAttachment ? 4611686018427387904L : 2305843009213693952L;
                }
                notReview = !review;
                if ((dirtyFlags & 0x8000411L) != 0L) {
                    dirtyFlags |= !review ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x401L) != 0L) {
                    if (fileAttachment) {
                        blankOptionVisibility = View.GONE;
                    } else {
                        blankOptionVisibility = View.VISIBLE;
                    }
                    if (fileAttachment) {
                        falseOptionVisibility = View.VISIBLE;
                    } else {
                        falseOptionVisibility = View.GONE;
                    }
                    notFileAttachment = !fileAttachment;
                } else {
                    blankOptionVisibility = 0;
                    falseOptionVisibility = 0;
                    notFileAttachment = false;
                }
            } else {
                fileAttachment = false;
                notReview = false;
                blankOptionVisibility = 0;
                allowComment = false;
                review = false;
                falseOptionVisibility = 0;
                notFileAttachment = false;
            }
            // locked is getMarked(); it picks which locale hint goes into commentInput, and a
            // marked question disables the input and hides the attachment icon.
            long lockedFlags = dirtyFlags & 0x405L;
            if (lockedFlags != 0L) {
                String customCommentLabel;
                String result;
                if (bean != null) {
                    customCommentLabel = bean.getCustomCommentLabel();
                    locked = bean.getMarked();
                    result = bean.getResult();
                } else {
                    locked = false;
                    customCommentLabel = null;
                    result = null;
                }
                if (lockedFlags != 0L) {
                    if (locked) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                AssessmentUtil assessmentUtil = AssessmentUtil.INSTANCE;
                // Both helpers receive the locale util; the label lands in questionNumber and the
                // icon triple in hintText.
                commentLabel = assessmentUtil.getLabelOrDefault(customCommentLabel, util);
                resultIcon = assessmentUtil.getResultIcon(result, util);
                // notLocked is set here only when the bean is dirty; when only the flag or
                // settings changed it stays false here and is recomputed later from the
                // flagged-not-viewed bit before trueButton visibility needs it.
                notLocked = (dirtyFlags & 0x401L) != 0L ? !locked : false;
            } else {
                notLocked = false;
                locked = false;
                commentLabel = null;
                resultIcon = null;
            }
            // selected drives only trueButton's checked state, which is why a change to field 10
            // alone is enough to refresh it.
            if ((dirtyFlags & 0x601L) != 0L && bean != null) {
                selected = bean.getSelected();
            } else {
                selected = false;
            }
            // marked is getMarked() read under the flag mask because it takes part in rootLayout
            // visibility; when true the root shows regardless of the toggles.
            long markedFlags = dirtyFlags & 0x431L;
            if (markedFlags != 0L) {
                if (bean != null) {
                    marked = bean.getMarked();
                } else {
                    marked = false;
                }
                if (markedFlags != 0L) {
                    dirtyFlags |= marked ? 268435456L : 134217728L;
                }
            } else {
                marked = false;
            }
        } else {
            fileAttachment = false;
            answered = false;
            marked = false;
            selected = false;
            notLocked = false;
            allowComment = false;
            review = false;
            locked = false;
            notReview = false;
            hasTopicSecondPart = false;
            blankOptionVisibility = 0;
            falseOptionVisibility = 0;
            notFileAttachment = false;
            commentLabel = null;
            resultIcon = null;
            answerLabel = null;
            topic = null;
            optionText = null;
            score = null;
            explanation = null;
            comment = null;
            topicFirstPart = null;
            topicSecondPart = null;
        }
        // Position 0, or null, selects one dimension resource for choicesLayout's top margin and
        // any other position selects the other one.
        long positionFlags = dirtyFlags & 0x408L;
        float attachmentLayoutDimension = 0.0F;
        boolean firstPosition;
        float choicesLayoutDimension;
        if (positionFlags != 0L) {
            if (ViewDataBinding.safeUnbox(pos) == 0) {
                firstPosition = true;
            } else {
                firstPosition = false;
            }
            if (positionFlags != 0L) {
                if (firstPosition) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            choicesLayoutDimension = choicesLayout.getResources().getDimension(firstPosition ? 2131166327 : 2131165302);
        } else {
            firstPosition = false;
            choicesLayoutDimension = 0.0F;
        }
        // isShowStructureHeader decides whether a section header can show at all; a null settings
        // object counts as headers off.
        long settingsFlags = dirtyFlags & 0x419L;
        boolean sectionHeaderEnabled;
        boolean notSectionHeaderEnabled;
        if (settingsFlags != 0L) {
            if (settings != null) {
                sectionHeaderEnabled = settings.isShowStructureHeader();
            } else {
                sectionHeaderEnabled = false;
            }
            if (settingsFlags != 0L) {
                if (sectionHeaderEnabled) {
                    // With headers enabled, 0x40000 makes topic.isExpanded() get read. With
                    // headers off, 0x4000 (set just below) makes position be checked for the
                    // attachment layout spacing.
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            long headerFlags = dirtyFlags & 0x418L;
            if (headerFlags != 0L) {
                notSectionHeaderEnabled = !sectionHeaderEnabled;
                if (headerFlags != 0L) {
                    dirtyFlags |= !sectionHeaderEnabled ? 16384L : 8192L;
                }
            } else {
                notSectionHeaderEnabled = false;
            }
        } else {
            sectionHeaderEnabled = false;
            notSectionHeaderEnabled = false;
        }
        // flag is the value given to setFlagged; null unboxes to false, which hides trueButton.
        boolean flagValue;
        if ((dirtyFlags & 0x431L) != 0L) {
            flagValue = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x800431L) != 0L) {
                dirtyFlags |= flagValue ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            flagValue = false;
        }
        // Media presence, together with the question type read later, decides attachmentFrame
        // visibility.
        long mediaFlags = dirtyFlags & 0x441L;
        int hasMedia;
        if (mediaFlags != 0L) {
            if (!"TYPE_NO_MEDIA".equals(media)) {
                hasMedia = 1;
            } else {
                hasMedia = 0;
            }
            if (mediaFlags != 0L) {
                dirtyFlags |= hasMedia != 0 ? 4398046511104L : 2199023255552L;
            }
        } else {
            hasMedia = 0;
        }
        boolean sectionStart;
        boolean notMultipleHotspot;
        // Performs reads that earlier bits asked for: topic expansion when headers are on; the
        // viewed state when isSelectable was true, the flag is set or the question is not marked;
        // and the question type when media is present.
        if ((dirtyFlags & 0x4010040008040000L) != 0L) {
            long sectionFlags = dirtyFlags & 0x40000L;
            if (sectionFlags != 0L) {
                if (bean != null) {
                    topic = bean.getTopic();
                }
                if (topic != null) {
                    sectionStart = topic.isExpanded();
                } else {
                    sectionStart = false;
                }
                if (sectionFlags != 0L) {
                    dirtyFlags |= sectionStart ? 288230376151711744L : 144115188075855872L;
                }
            } else {
                sectionStart = false;
            }
            if ((dirtyFlags & 0x4010000008000000L) != 0L) {
                if (bean != null) {
                    review = bean.getViewed();
                }
                if ((dirtyFlags & 0x411L) != 0L) {
                    dirtyFlags |= review ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 0x10000008000000L) != 0L) {
                    notReview = !review;
                    if ((dirtyFlags & 0x8000411L) != 0L) {
                        dirtyFlags |= !review ? 1099511627776L : 549755813888L;
                    }
                }
            }
            // A question whose type is exactly MULTIPLE_HOTSPOT hides the attachment frame even
            // when media is present.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                String type;
                if (bean != null) {
                    type = bean.getType();
                } else {
                    type = null;
                }
                notMultipleHotspot = !"MULTIPLE_HOTSPOT".equals(type);
            } else {
                notMultipleHotspot = false;
            }
        } else {
            notMultipleHotspot = false;
            sectionStart = false;
        }
        // With headers off (0x4000) the position is read again, since the header-off attachment
        // margin depends on it even when position itself is not dirty.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (ViewDataBinding.safeUnbox(pos) == 0) {
                firstPosition = true;
            } else {
                firstPosition = false;
            }
            if ((dirtyFlags & 0x408L) != 0L) {
                if (firstPosition) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        boolean readOnly;
        boolean notReadOnly;
        boolean commentLayoutVisible;
        if ((dirtyFlags & 0x1000400000L) != 0L) {
            // commentLayoutVisible = allowComment && settings.getAllowQuestionComments(). Settings are
            // read only when 0x400000 marks allowComment as true, and a false allowComment clears
            // the value again below.
            commentLayoutVisible = (dirtyFlags & 0x400000L) != 0L && settings != null ? settings.getAllowQuestionComments() : false;
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (settings != null) {
                    readOnly = settings.isSurvey();
                } else {
                    readOnly = false;
                }
                notReadOnly = !readOnly;
            } else {
                readOnly = false;
                notReadOnly = false;
            }
        } else {
            commentLayoutVisible = false;
            readOnly = false;
            notReadOnly = false;
        }
        // The attachment layout uses the same two dimension resources as choicesLayout, swapped:
        // headers off at position 0 take the one choicesLayout uses for later rows, and every
        // other case takes the one choicesLayout uses for row 0.
        long attachmentFlags = dirtyFlags & 0x418L;
        if (attachmentFlags != 0L) {
            boolean firstPositionWithoutHeader;
            if (notSectionHeaderEnabled) {
                firstPositionWithoutHeader = firstPosition;
            } else {
                firstPositionWithoutHeader = false;
            }
            if (attachmentFlags != 0L) {
                dirtyFlags |= firstPositionWithoutHeader ? 1152921504606846976L : 576460752303423488L;
            }
            attachmentLayoutDimension = attachmentLayout.getResources().getDimension(firstPositionWithoutHeader ? 2131165302 : 2131166327);
        }
        long attachmentReviewFlags = dirtyFlags & 0x411L;
        boolean fileAttachmentInReview;
        if (attachmentReviewFlags != 0L) {
            // A false allowComment clears commentLayoutVisible regardless of the settings value
            // read above.
            if (!allowComment) {
                commentLayoutVisible = false;
            }
            if (fileAttachment) {
                fileAttachmentInReview = review;
            } else {
                fileAttachmentInReview = false;
            }
            if (attachmentReviewFlags != 0L) {
                dirtyFlags |= fileAttachmentInReview ? 17592186044416L : 8796093022208L;
            }
        } else {
            commentLayoutVisible = false;
            fileAttachmentInReview = false;
        }
        // Example: answered true with isSurvey false shows scoreText; answered false, or a survey
        // setting, hides it.
        boolean scoreTextVisible = (dirtyFlags & 0x511L) != 0L ? answered ? notReadOnly : false : false;
        // Example: media TYPE_NO_MEDIA hides the frame, while media null with type null shows it,
        // since neither string matches.
        boolean attachmentFrameVisible = (dirtyFlags & 0x441L) != 0L ? hasMedia == 0 ? false : notMultipleHotspot : false;
        // flaggedNotReview is the flag and not viewed; it is the first link of trueButton's
        // visibility chain.
        boolean flaggedNotReview;
        if ((dirtyFlags & 0x431L) != 0L) {
            if (flagValue) {
                flaggedNotReview = notReview;
            } else {
                flaggedNotReview = false;
            }
            if ((dirtyFlags & 0x800431L) != 0L) {
                dirtyFlags |= flaggedNotReview ? 1048576L : 524288L;
            }
        } else {
            flaggedNotReview = false;
        }
        // Re-reads getMarked() when a later step needs locked or notLocked but the bean block may
        // not have run: the viewed, not-viewed and flagged-not-viewed paths each combine it with
        // their own condition.
        if ((dirtyFlags & 0x100110000100000L) != 0L) {
            if (bean != null) {
                locked = bean.getMarked();
            }
            if ((dirtyFlags & 0x405L) != 0L) {
                if (locked) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x10000100000L) != 0L) {
                notLocked = !locked;
            }
        }
        // This bit marks a section that is not expanded; the header then shows only on the first
        // row, so position is read again.
        if ((dirtyFlags & 0x200000000000000L) != 0L) {
            if (ViewDataBinding.safeUnbox(pos) == 0) {
                firstPosition = true;
            } else {
                firstPosition = false;
            }
            if ((dirtyFlags & 0x408L) != 0L) {
                if (firstPosition) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // flaggedEditable is flag, not viewed and not marked; trueButton additionally needs a
        // non-survey setting.
        boolean flaggedEditable;
        if ((dirtyFlags & 0x431L) != 0L) {
            if (flaggedNotReview) {
                flaggedEditable = notLocked;
            } else {
                flaggedEditable = false;
            }
            if ((dirtyFlags & 0x800431L) != 0L) {
                dirtyFlags |= flaggedEditable ? 1073741824L : 536870912L;
            }
        } else {
            flaggedEditable = false;
        }
        // editableNotReview is not viewed and not marked; it decides whether the score path is
        // considered at all.
        long editableFlags = dirtyFlags & 0x8000411L;
        boolean editableNotReview;
        if (editableFlags != 0L) {
            if (notReview) {
                editableNotReview = notLocked;
            } else {
                editableNotReview = false;
            }
            if (editableFlags != 0L) {
                dirtyFlags |= editableNotReview ? 281474976710656L : 140737488355328L;
            }
        } else {
            editableNotReview = false;
        }
        // lockedInReview is viewed and marked, and lockedAttachmentInReview also needs
        // isSelectable. Example: viewed, marked and selectable sets both true, so feedback, hint
        // and divider visibility are all evaluated.
        long lockedReviewFlags = dirtyFlags & 0x411L;
        boolean lockedAttachmentInReview;
        boolean lockedInReview;
        if (lockedReviewFlags != 0L) {
            if (fileAttachmentInReview) {
                lockedAttachmentInReview = locked;
            } else {
                lockedAttachmentInReview = false;
            }
            if (review) {
                lockedInReview = locked;
            } else {
                lockedInReview = false;
            }
            if (lockedReviewFlags != 0L) {
                dirtyFlags |= lockedAttachmentInReview ? 1125899906842624L : 562949953421312L;
            }
            if ((dirtyFlags & 0x401L) != 0L) {
                dirtyFlags |= lockedInReview ? 274877906944L : 137438953472L;
            }
            if ((dirtyFlags & 0x411L) != 0L) {
                dirtyFlags |= lockedInReview ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            lockedAttachmentInReview = false;
            lockedInReview = false;
        }
        // Folds an expanded topic into firstPosition, so sectionHeaderVisible means headers on and
        // either position 0 or an expanded topic. With headers off firstPosition is cleared, which
        // no longer affects the attachment margin because that was computed earlier.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (sectionStart) {
                firstPosition = true;
            }
        } else {
            firstPosition = false;
        }
        boolean sectionHeaderVisible;
        if ((dirtyFlags & 0x419L) != 0L) {
            sectionHeaderVisible = !sectionHeaderEnabled ? false : firstPosition;
        } else {
            sectionHeaderVisible = false;
        }
        // Both hints come from the util; only the one matching locked is read, and either is null
        // without a util.
        String unlockedHint = (dirtyFlags & 0x200000000000L) != 0L && util != null ? util.getHintText() : null;
        String lockedHint = (dirtyFlags & 0x400000000000L) != 0L && util != null ? util.getLockedHintText() : null;
        boolean showResult;
        boolean hideResult;
        // showResult is the inverse of getHideAnswersInReview. A null settings object makes
        // showResult false but hideResult true, so it hides the result hint yet can still show
        // bottomDivider.
        if ((dirtyFlags & 0x44000040000000L) != 0L) {
            if ((dirtyFlags & 0x44000000000000L) != 0L) {
                if (settings != null) {
                    showResult = !settings.getHideAnswersInReview();
                } else {
                    showResult = false;
                }
                hideResult = (dirtyFlags & 0x4000000000000L) != 0L ? !showResult : false;
            } else {
                showResult = false;
                hideResult = false;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (settings != null) {
                    readOnly = settings.isSurvey();
                }
                notReadOnly = !readOnly;
            }
        } else {
            showResult = false;
            hideResult = false;
        }
        // hasScore means getHtml returned non-null; it is reset below unless the question is
        // neither viewed nor marked.
        int hasScore;
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            if (bean != null) {
                score = bean.getHtml();
            }
            if (score != null) {
                hasScore = 1;
            } else {
                hasScore = 0;
            }
        } else {
            hasScore = 0;
        }
        boolean hasAnswerLabel = (dirtyFlags & 0x4000000000L) != 0L && answerLabel != null;
        boolean trueButtonVisible;
        // Example: flag true, not viewed, not marked and not a survey make trueButton visible; any
        // one of those failing hides it.
        if ((dirtyFlags & 0x431L) != 0L && flaggedEditable) {
            trueButtonVisible = notReadOnly;
        } else {
            trueButtonVisible = false;
        }
        boolean feedbackLayoutVisible;
        if ((dirtyFlags & 0x401L) != 0L) {
            // feedbackLayout shows only for a viewed and marked question that has feedback text.
            feedbackLayoutVisible = !lockedInReview ? false : hasAnswerLabel;
        } else {
            feedbackLayoutVisible = false;
        }
        String commentHint;
        if ((dirtyFlags & 0x405L) != 0L) {
            commentHint = locked ? lockedHint : unlockedHint;
        } else {
            commentHint = null;
        }
        // hasScore is forced to 0 for a viewed or marked question, so the score path below stops
        // there.
        long scoreFlags = dirtyFlags & 0x8000411L;
        if (scoreFlags != 0L) {
            if (!editableNotReview) {
                hasScore = 0;
            }
            if (scoreFlags != 0L) {
                dirtyFlags |= hasScore != 0 ? 4294967296L : 2147483648L;
            }
        } else {
            hasScore = 0;
        }
        boolean hintTextVisible;
        boolean bottomDividerVisible;
        if ((dirtyFlags & 0x411L) != 0L) {
            hintTextVisible = !lockedInReview ? false : showResult;
            bottomDividerVisible = !lockedAttachmentInReview ? false : hideResult;
        } else {
            hintTextVisible = false;
            bottomDividerVisible = false;
        }
        boolean scoreAvailable;
        if ((dirtyFlags & 0x100000000L) != 0L) {
            score = bean != null ? bean.getHtml() : score;
            // A score equal to the literal text null is treated as missing, the same as a null
            // score.
            scoreAvailable = !(score != null ? score.equals("null") : false);
        } else {
            scoreAvailable = false;
        }
        long scoreAvailableFlags = dirtyFlags & 0x8000411L;
        if (scoreAvailableFlags != 0L) {
            if (hasScore == 0) {
                scoreAvailable = false;
            }
            if (scoreAvailableFlags != 0L) {
                dirtyFlags |= scoreAvailable ? 67108864L : 33554432L;
            }
        } else {
            scoreAvailable = false;
        }
        // 0x4000000 marks scoreAvailable true, the only case where isSurvey must be known for
        // falseButton.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            notReadOnly = !(settings != null ? settings.isSurvey() : readOnly);
        }
        boolean falseButtonVisible;
        // Example: not viewed, not marked, getHtml returning some text other than null, and not a
        // survey show falseButton; a survey setting hides it.
        if ((dirtyFlags & 0x8000411L) != 0L) {
            falseButtonVisible = !scoreAvailable ? false : notReadOnly;
        } else {
            falseButtonVisible = false;
        }
        // rootLayout stays visible when the question is marked or when either toggle is visible;
        // only when all three are false is it hidden.
        long falseButtonFlags = dirtyFlags & 0x431L;
        boolean markedOrFalseButtonVisible;
        if (falseButtonFlags != 0L) {
            if (marked) {
                markedOrFalseButtonVisible = true;
            } else {
                markedOrFalseButtonVisible = falseButtonVisible;
            }
            if (falseButtonFlags != 0L) {
                dirtyFlags |= markedOrFalseButtonVisible ? 16777216L : 8388608L;
            }
        } else {
            markedOrFalseButtonVisible = false;
        }
        long rootFlags = dirtyFlags & 0x431L;
        boolean rootLayoutVisible;
        if (rootFlags != 0L) {
            rootLayoutVisible = !markedOrFalseButtonVisible ? trueButtonVisible : alwaysTrue;
        } else {
            rootLayoutVisible = false;
        }
        if (rootFlags != 0L) {
            BindingAdapters.setVisible(rootLayout, rootLayoutVisible);
            BindingAdapters.setVisible(trueButton, trueButtonVisible);
        }
        // CompoundButtonBindingAdapter.setChecked changes the button only when the value differs,
        // so an unchanged value does not fire the inverse listener.
        if ((dirtyFlags & 0x601L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(trueButton, selected);
        }
        // 0x400 is only set by invalidateAll, so the two-way listeners are attached once
        if ((dirtyFlags & 0x400L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(trueButton, null, mCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(falseButton, null, mSecondCheckBoxListener);
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, mTextListener);
        }
        // These four depend on the bean and settings together, so they share the 0x411 mask.
        if ((dirtyFlags & 0x411L) != 0L) {
            BindingAdapters.setVisible(falseButton, falseButtonVisible);
            BindingAdapters.setVisible(commentLayout, commentLayoutVisible);
            BindingAdapters.setVisible(hintText, hintTextVisible);
            BindingAdapters.setVisible(bottomDivider, bottomDividerVisible);
        }
        if ((0x501L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(falseButton, answered);
        }
        // questionNumber shows the comment label, and hintText gets the result icon here while its
        // visibility is set in the 0x411 block.
        if ((0x405L & dirtyFlags) != 0L) {
            AssessmentBindingAdapters.setHtmlText(questionNumber, commentLabel);
            commentInput.setHint(commentHint);
            AssessmentBindingAdapters.bindTripleLabel(hintText, resultIcon);
        }
        // Bean-only writes: a marked question disables commentInput and hides the attachment icon,
        // and the adapter's setText leaves identical text alone, so the text watcher does not fire
        // for an unchanged comment.
        if ((dirtyFlags & 0x401L) != 0L) {
            commentInput.setEnabled(notLocked);
            TextViewBindingAdapter.setText(commentInput, comment);
            BindingAdapters.setVisible(attachmentIcon, notLocked);
            BindingAdapters.setVisible(feedbackLayout, feedbackLayoutVisible);
            AssessmentBindingAdapters.setHtmlText(feedbackText, answerLabel);
            AssessmentBindingAdapters.setHtmlText(scoreText, score);
            BindingAdapters.setVisible(mboundView16, marked);
            BindingAdapters.setVisible(hintText1, fileAttachment);
            AssessmentBindingAdapters.setHtmlText(hintText1, explanation);
            BindingAdapters.setVisible(topDivider, notFileAttachment);
            // Child bindings receive values only once their stub is inflated; before that only the
            // stub's visibility is set, and trueOption's stub visibility is never set here.
            if (trueOption.isInflated()) {
                trueOption.getBinding().setVariable(63, optionText);
            }
            if (!falseOption.isInflated()) {
                falseOption.getViewStub().setVisibility(falseOptionVisibility);
            }
            if (falseOption.isInflated()) {
                falseOption.getBinding().setVariable(47, bean);
            }
            if (!blankOption.isInflated()) {
                blankOption.getViewStub().setVisibility(blankOptionVisibility);
            }
            if (blankOption.isInflated()) {
                blankOption.getBinding().setVariable(47, bean);
            }
            BindingAdapters.setVisible(resultText, hasTopicSecondPart);
            TextViewBindingAdapter.setText(resultText, topicSecondPart);
            TextViewBindingAdapter.setText(resultText1, topicFirstPart);
        }
        // Driven by position and settings through the header-off, first-row choice made above.
        if ((dirtyFlags & 0x418L) != 0L) {
            BindingAdapters.setMarginTop(attachmentLayout, attachmentLayoutDimension);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            BindingAdapters.setVisible(attachmentFrame, attachmentFrameVisible);
        }
        // The counter label and the util for both option children change only with the locale util
        // or a full pass.
        if ((dirtyFlags & 0x404L) != 0L) {
            TextViewBindingAdapter.setText(commentCounter, counterLabel);
            if (falseOption.isInflated()) {
                falseOption.getBinding().setVariable(54, util);
            }
            if (blankOption.isInflated()) {
                blankOption.getBinding().setVariable(54, util);
            }
        }
        if ((dirtyFlags & 0x511L) != 0L) {
            BindingAdapters.setVisible(scoreText, scoreTextVisible);
        }
        // trueOption's child receives the task, label and media under the same ids this class's
        // setVariable uses for them.
        if ((0x402L & dirtyFlags) != 0L && trueOption.isInflated()) {
            trueOption.getBinding().setVariable(27, task);
        }
        if ((0x480L & dirtyFlags) != 0L && trueOption.isInflated()) {
            trueOption.getBinding().setVariable(62, labelText);
        }
        if ((0x440L & dirtyFlags) != 0L && trueOption.isInflated()) {
            trueOption.getBinding().setVariable(64, media);
        }
        // Both option children get the review settings under id 77 whenever settings change.
        if ((0x410L & dirtyFlags) != 0L) {
            if (falseOption.isInflated()) {
                falseOption.getBinding().setVariable(77, settings);
            }
            if (blankOption.isInflated()) {
                blankOption.getBinding().setVariable(77, settings);
            }
        }
        // choicesLayout and selectionIndicator share the header visibility; choicesLayout also
        // gets its top margin from position in the next block.
        if ((dirtyFlags & 0x419L) != 0L) {
            BindingAdapters.setVisible(choicesLayout, sectionHeaderVisible);
            BindingAdapters.setVisible(selectionIndicator, sectionHeaderVisible);
        }
        if ((dirtyFlags & 0x408L) != 0L) {
            BindingAdapters.setMarginTop(choicesLayout, choicesLayoutDimension);
        }
        // Child bindings are flushed last, after all their variables for this pass are set, so
        // they bind in the same pass as this row.
        if (trueOption.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(trueOption.getBinding());
        }
        if (falseOption.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(falseOption.getBinding());
        }
        if (blankOption.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(blankOption.getBinding());
        }
    }

    /**
     * Stored in primaryText and used only as variable 62 on trueOption's child binding; bit 0x80
     * appears in no other mask.
     */
    public void setLabel(@Nullable java.lang.String Label) {
        this.primaryText = Label;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the attachment frame visibility and the value passed to trueOption. Only the
     * exact string TYPE_NO_MEDIA hides the frame; null counts as having media.
     */
    public void setMediaType(@Nullable java.lang.String MediaType) {
        this.secondaryText = MediaType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Not observed, so values inside the settings object are re-read only on passes where a mask
     * containing those reads is dirty. Bit 0x10 reaches comment, score, result and header
     * visibility and the attachment margin.
     */
    public void setViewModel(@Nullable com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
}
