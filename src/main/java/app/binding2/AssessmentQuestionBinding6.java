/*
 * Binds one assessment question to a layout holding an image and a choice spinner, and keeps a
 * bitmask of which inputs changed since the last pass. Each of the six setters stores its value in
 * a field of the base binding, sets its own bit and requests a rebind; setVariable routes generic
 * ids to those setters. executeBindings snapshots and clears the mask, derives viewed, marked and
 * hide-answers state, and updates only the views whose inputs changed. The question is also
 * observed, so its property changes set the same bit as setQuestion, and spinner picks flow back
 * into the question's response through the inverse listener.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;


import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice;
import com.garrinix.screens.learning.evaluationMVVM.ui.CustomSpinner;

import java.util.List;

import app.recycler.BindingAdapters;

public class AssessmentQuestionBinding6 extends ExamQuestionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * With no id map, every entry of the bindings array comes from the layout's binding tags
     * rather than from view ids.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    // writes the spinner selection back into the question's raw response
    private InverseBindingListener selectionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int idxChoice = choiceSpinner.getSelectedItemPosition();
            QuestionBean question = AssessmentQuestionBinding6.this.mQuestion;
            final List<Choice> choices = AssessmentQuestionBinding6.this.mChoices;
            final Integer selectedIndex = AssessmentQuestionBinding6.this.mPosition;
            // replaceChoiceAt gets the choice list, the bound index, the stored response and the
            // spinner position, and its result becomes the new response; with no question bound
            // the pick is dropped.
            if (question != null) {
                final String activeChoiceId = question.getResponseValue();
                question.setResponseValue(
                        AssessmentBindingAdapters.replaceChoiceAt(
                        choices, selectedIndex, activeChoiceId, idxChoice)
                );
            }
        }
    };
    /**
     * Bits: 0x1 question, 0x2 locale util, 0x4 label, 0x8 review settings, 0x10 choices, 0x20
     * selected index, 0x40 full invalidation; 0x80 to 0x400 are set only inside executeBindings to
     * record which branch was taken.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings fills a three-slot array: slot 0 is the root layout, slot 1 the image and slot 2
     * the spinner, matching the casts in the private constructor.
     */
    public AssessmentQuestionBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private AssessmentQuestionBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the question is observed, registered as local field 0
        // in setQuestion.
        super(bindingComponent, root, 1, (ImageView) bindings[1]
                , (CustomSpinner) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionImage.setTag(null);
        this.choiceSpinner.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, so the first executeBindings pushes every input and installs
        // the selection listener.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the observed question reports a change; only field id 0
     * sets bit 0x1 and returns true, any other id is ignored.
     */
    private boolean onQuestionChanged(QuestionBean question, int fieldId) {
        long m_dirtyFlags;
        if (fieldId == 0) {
            synchronized(this) {
                m_dirtyFlags = this.dirtyFlags;
                m_dirtyFlags |= 0x1L;
                this.dirtyFlags = m_dirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false and store nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        } else if (47 == variableId) {
            setQuestion((QuestionBean) variable);
        } else if (90 == variableId) {
            setLabel((String) variable);
        } else if (77 == variableId) {
            setViewModel((AssessmentMVVMViewModel.ReviewSettings) variable);
        } else if (16 == variableId) {
            setChoices((List<Choice>) variable);
        } else if (39 == variableId) {
            setSelectedIndex((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setChoices(@Nullable List<Choice> Choices) {
        this.mChoices = Choices;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        this.mPosition = selectedIndex;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setQuestion(@Nullable QuestionBean Question) {
        // updateRegistration moves observation from the previous question to this one, so later
        // changes on it reach onQuestionChanged.
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setLocaleUtil(@Nullable AssessmentLocaleUtil LocaleUtil) {
        this.mLocaleUtil = LocaleUtil;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AssessmentMVVMViewModel.ReviewSettings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setLabel(@Nullable String Label) {
        this.mAnswerText = Label;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone counts as every input changed, because every
            // mask tested in executeBindings includes it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Determines if {@link #invalidateAll()} has been called and the binding has not yet been updated to
     * reflect a new state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQuestionChanged((QuestionBean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets a fresh bit
        // and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AssessmentLocaleUtil localeUtil = this.mLocaleUtil;
        final QuestionBean question = this.mQuestion;
        final String label = this.mAnswerText;
        final AssessmentMVVMViewModel.ReviewSettings viewModel = this.mViewModel;
        final List<Choice> choices = this.mChoices;
        final Integer selectedIndex = this.mPosition;
        ArrayAdapter<String> choicesSpinAdapter = null;
        boolean isMarked;
        int spinAccessingIndex;
        boolean isViewed;
        boolean isHideAnswersInReview;
        boolean NotMarked;

        // 0x7f covers every input bit, so the adapter and target index are rebuilt whenever any
        // input changed.
        if ((dirtyFlags & 0x7fL) != 0) {
            final String displayLang = (localeUtil != null) ? localeUtil.getSelectText()
                    : null;
            final String responseValue;
            if (question != null) {
                isViewed = question.getViewed();
                responseValue = question.getResponseValue();
                isMarked = question.getMarked();
            } else {
                responseValue = null;
                isMarked = false;
                isViewed = false;
            }
            // 0x100 records viewed and 0x80 not viewed; only the question, settings or
            // full-invalidate bits re-evaluate this choice.
            if ((dirtyFlags & 0x49L) != 0) {
                if (isViewed) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // With no review settings, answers count as not hidden.
            if (viewModel != null) {
                // read reviewSettings.hideAnswersInReview
                isHideAnswersInReview = viewModel.getHideAnswersInReview();
            } else {
                isHideAnswersInReview = false;
            }
            // read selectedIndex.intValue()
            final int selectedidx_INDEX = ViewDataBinding.safeUnbox(selectedIndex);
            // The spinner is enabled only for unmarked questions; with no question bound isMarked
            // is false, so the spinner stays enabled.
            NotMarked = (dirtyFlags & 0x41L) != 0 ? !isMarked : false;
            choicesSpinAdapter = AssessmentBindingAdapters.createSpinnerAdapter(
                    choiceSpinner, choices,
                    isMarked, isViewed, isHideAnswersInReview, label, displayLang);
            spinAccessingIndex = AssessmentBindingAdapters.findChoiceIndex(choices,
                    selectedidx_INDEX, responseValue, responseValue);
        } else {
            // Defaults for a pass with no input bit; every later step tests a mask inside 0x7f, so
            // none of these values reaches a view.
            spinAccessingIndex = 0;
            isViewed = false;
            isMarked = false;
            isHideAnswersInReview = false;
            NotMarked = false;
        }

        // the icon is shown only for viewed and marked questions whose answers are not hidden
        if ((dirtyFlags & 0x49L) != 0) {
            // Marked counts only for viewed questions. Example: viewed true, marked true and
            // hideAnswersInReview false set 0x400 and make showIcon true; viewed false forces
            // marked false, sets 0x200 and hides the image.
            if (!isViewed) {
                isMarked = false;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (isMarked) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            isMarked = false;
        }
        boolean showIcon = false;
        if ((dirtyFlags & 0x49L) != 0 && isMarked) {
            showIcon = (dirtyFlags & 0x400L) != 0 ? !isHideAnswersInReview : false;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            BindingAdapters.setVisible(questionImage, showIcon);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // setCorrectnessIcon takes only the image view and the label, so it reruns just on the
            // label or full-invalidate bits (0x44).
            AssessmentBindingAdapters.setCorrectnessIcon(questionImage, label);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.choiceSpinner.setEnabled(NotMarked);
        }
        // Mask 0x4d joins the question, label, settings and full-invalidate bits, matching the
        // three inputs styleCustomSpinner reads.
        if ((dirtyFlags & 0x4dL) != 0) {
            AssessmentBindingAdapters.styleCustomSpinner(
                    choiceSpinner, isHideAnswersInReview, isViewed, label);
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            // Adapter and index are passed together so the index applies to the freshly built
            // adapter.
            AdapterViewBindingAdapter.setSelection(choiceSpinner, spinAccessingIndex,
                    choicesSpinAdapter);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed only on full invalidation, so the listener is attached once per
            // invalidateAll rather than on every rebind.
            AdapterViewBindingAdapter.setOnItemSelectedListener(choiceSpinner,
                    null, null, selectionListener);
        }
    }

}
