/*
 * Binds one answer choice of an assessment question to a checkbox row with a status icon. It uses
 * four variables: label text, question, review settings and choice. Each setter stores its value,
 * sets a dirty bit (question 0x1, label 0x2, settings 0x4, choice 0x8, full refresh 0x10) and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Checkbox toggles come back through onCheckedChanged, which hands the
 * choice, question and new state to AssessmentBindingAdapters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.CheckedChangeHandler;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean;

/**
 * Implements the checked-change callback so the handler built in the constructor can be given this
 * binding and report checkbox toggles back to it.
 */
public class AssessmentChoiceBinding extends AssessmentItemBinding2 implements CheckedChangeHandler.CheckedChangeCallback {

    /* ------------------------------------------------------------------------
     * Fields
     * ------------------------------------------------------------------------ */

    // Included layouts and view id lookups (none for this layout)
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;

    // Bitmask to track which bindings need refresh
    private long dirtyFlags = -1;

    // Listeners
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */

    public AssessmentChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up three views with no included layouts and no id map, filling slots 0 to 2 with
        // the container, status icon and checkbox, then hands the array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    /* ------------------------------------------------------------------------
     * Private Constructor (handles view binding)
     * ------------------------------------------------------------------------ */

    private AssessmentChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindingArrays) {
        // The 1 is the number of observable local fields; slot 0 is the question registered in
        // setQuestion.
        super(bindingComponent, root, 1,
                (AppCompatCheckBox) bindingArrays[2],   // checkBox
                (ConstraintLayout) bindingArrays[0],    // itemContainer
                (ImageView) bindingArrays[1]);          // statusIcon

        // Views
        this.checkBox.setTag(null);
        this.itemContainer.setTag(null);
        this.statusIcon.setTag(null);

        // Attaches this binding to the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);

        // Listener
        this.checkedListener = new CheckedChangeHandler(this, 1);

        // Force an initial UI refresh
        invalidateAll();
    }

    /* ------------------------------------------------------------------------
     * Observable Fields
     * ------------------------------------------------------------------------ */

    private boolean onChangeQuestion(QuestionBean question, int fieldId) {
        // Only field id 0 marks the question dirty and reports a change; any other id returns
        // false, so no rebind follows from it.
        if (fieldId == 0) {
            // Uses the same lock as the setters, invalidateAll and executeBindings, so bits set by
            // one are not lost to another.
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /* ------------------------------------------------------------------------
     * Overridden Methods
     * ------------------------------------------------------------------------ */

    // Check if any views still need updates
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the lone 0x10 left by invalidateAll, means a binding pass is
            // still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Force all views to update on next pass
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x10 alone reaches every view update, because
            // each mask tested in executeBindings (0x17, 0x18, 0x11, 0x12, 0x10) includes it.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    // Forward changes of the observed question
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the question registered in setQuestion; any other local id is unknown
        // here and reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeQuestion((QuestionBean) object, fieldId);
            }
        }
        return false;
    }

    /* ------------------------------------------------------------------------
     * setVariable
     * ------------------------------------------------------------------------ */

    public boolean setVariable(int variableId, Object variableValue) {
        // Maps numeric variable ids to setters; these are the same ids each setter passes to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;

        if (90 == variableId) {
            setLabel((String) variableValue);

        } else if (80 == variableId) {
            setQuestion((QuestionBean) variableValue);

        } else if (77 == variableId) {
            setViewState((AssessmentMVVMViewModel.ReviewSettings) variableValue);

        } else if (15 == variableId) {
            setChoice((QuestionBean.Choice) variableValue);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* ------------------------------------------------------------------------
     * Checked-change callback
     * ------------------------------------------------------------------------ */

    @Override
    public final void onCheckedChanged(int i, CompoundButton compoundButton, boolean z) {
        // Ignores the listener id and the button. The stored choice and question are passed as
        // they are at toggle time, and are null if never set.
        AssessmentBindingAdapters.updateCheckedChoices(mChoice, mQuestion, z);
    }

    /* ------------------------------------------------------------------------
     * setVariables
     * ------------------------------------------------------------------------ */

    @Override
    public void setChoice(@Nullable QuestionBean.Choice Choice) {
        this.mChoice = Choice;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Notifies under the id setVariable uses for the choice; the pass that follows refreshes
        // the checkbox text.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable AssessmentMVVMViewModel.ReviewSettings viewState) {
        // Stored in mViewModel. Its hide-answers flag is read only when the question is marked.
        this.mViewModel = viewState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setQuestion(@Nullable QuestionBean question) {
        // Registers the new question in local slot 0 before storing it, so that later changes to
        // it reach onFieldChange. Replacing the question moves the observation to the new object.
        updateRegistration(0, question);
        this.mQuestion = question;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        // The label decides both the icon passed to setCorrectnessIcon and, through its null
        // check, whether the icon is visible or only invisible.
        this.mTitle = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /* ------------------------------------------------------------------------
     * executeBindings
     * ------------------------------------------------------------------------ */

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Retrieve dirty flags and reset them
        synchronized (this) {
            // Snapshots and clears the flags under the lock. A setter running after this point
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // bindVariables
        final String mTitleJavaLangStringNull = this.mTitle;
        // Copies the fields to locals so the whole pass works from one consistent set of values.
        final QuestionBean mQuestionExecute = this.mQuestion;
        final AssessmentMVVMViewModel.ReviewSettings mViewModelExecute = this.mViewModel;
        final QuestionBean.Choice MChoice = this.mChoice;

        // Compose tracking booleans
        boolean showUnmarked = false;
        boolean isHidden = false;
        boolean isFalse = false;
        int statusVis = 0;

        // The checkbox stays enabled while the question is not marked
        if ((dirtyFlags & 0x17L) != 0) {
            // A null question counts as not marked. Bit 0x40 marks the unmarked case and 0x20 the
            // marked case; only 0x20 is read later, to decide whether the hide-answers setting
            // matters.
            boolean isMarked = (mQuestionExecute != null) ? mQuestionExecute.getMarked() : false;
            showUnmarked = !isMarked;
            dirtyFlags = showUnmarked ? (dirtyFlags | 0x40L) : (dirtyFlags | 0x20L);
        }

        // Update text if necessary
        String ChoiceHtml = null;
        if ((dirtyFlags & 0x18L) != 0) {
            if (MChoice != null) {
                ChoiceHtml = MChoice.getHtml();
            }
        }

        // check if answers are hidden
        if ((dirtyFlags & 0x20L) != 0) {
            // Null review settings leave isHidden false.
            if (mViewModelExecute != null) {
                isHidden = mViewModelExecute.getHideAnswersInReview();
            }
        }

        // An unmarked question is treated like one with hidden answers
        if ((dirtyFlags & 0x17L) != 0) {
            if (showUnmarked) {
                isHidden = true;
            }
            // isHidden ends true when the question is unmarked or its answers are hidden. Bit
            // 0x200, meaning not hidden, is the only case that goes on to check whether the
            // question was viewed.
            dirtyFlags = isHidden ? (dirtyFlags | 0x400L) : (dirtyFlags | 0x200L);
        } else {
            isHidden = false;
        }

        // Otherwise the status is hidden while the question has not been viewed
        if ((dirtyFlags & 0x200L) != 0) {
            // A null question counts as not viewed, which hides the status.
            boolean viewed = (mQuestionExecute != null) ? mQuestionExecute.getViewed() : false;
            isFalse = !viewed;
        }

        if ((dirtyFlags & 0x17L) != 0) {
            if (isHidden) {
                isFalse = true;
            }
            // Bit 0x800 is set only when the icon is neither hidden nor unviewed, and only then
            // does the label decide its visibility.
            dirtyFlags = isFalse ? (dirtyFlags | 0x1000L) : (dirtyFlags | 0x800L);
        } else {
            isFalse = false;
        }

        // Without a label the status icon stays invisible but keeps its space
        if ((dirtyFlags & 0x800L) != 0) {
            boolean hasTitle = mTitleJavaLangStringNull != null;
            dirtyFlags = hasTitle ? (dirtyFlags | 0x100L) : (dirtyFlags | 0x80L);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. For example, a marked, viewed question
            // with answers shown gives 4 when the label is null and 0 for any label.
            statusVis = (hasTitle) ? 0 : 4;
        }

        if ((dirtyFlags & 0x17L) != 0) {
            if (isFalse) {
                // 8 is View.GONE. For example, an unmarked question sets showUnmarked, then
                // isHidden, then isFalse, so the icon is gone whatever the label.
                statusVis = 8;
            }
        }

        /* ------------------------------------------------------------------------
         * Pass Values
         * ------------------------------------------------------------------------ */

        // Status
        if ((dirtyFlags & 0x11L) != 0) {
            // The checkbox is enabled exactly when the question is not marked, so a null question
            // leaves it enabled.
            this.checkBox.setEnabled(showUnmarked);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // A null choice sets the text to null.
            TextViewBindingAdapter.setText(this.checkBox, ChoiceHtml);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object is final, so it is attached only on a full refresh; the second
            // listener argument is null.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedListener, null);
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // Visibility depends on the question, label and settings, so a change to any of them
            // reapplies it.
            this.statusIcon.setVisibility(statusVis);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Only the label string is given to the adapter when choosing the icon.
            AssessmentBindingAdapters.setCorrectnessIcon(this.statusIcon, mTitleJavaLangStringNull);
        }
    }
}
