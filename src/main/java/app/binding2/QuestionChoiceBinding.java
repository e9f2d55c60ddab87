/*
 * Binds a question's stored response to the checked button of a radio group, in both directions.
 * setBean registers the question as observed field 0, stores it and marks bit 0x1. When the
 * question later reports a change on field id 0, onChangeBean marks the same bit. executeBindings
 * turns the response and choices into a radio id and checks that button. On a full rebind it also
 * attaches a listener that turns the checked id back into a choice value and stores it as the
 * response. dirtyFlags is shared by these methods and is read and cleared under the binding's
 * lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import java.util.List;

public class QuestionChoiceBinding extends QuestionOptionsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    public QuestionChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The radio group is the only view, found by its binding tag into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, bindingInfo, viewIds));
    }

    private InverseBindingListener choiceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the radio id that is now checked and lets AssessmentBindingAdapters map it to
            // a value from the question's choices, then stores that value as the response; with no
            // question set the change is dropped.
            int checkedRadioButtonId = QuestionChoiceBinding.this.optionGroup.getCheckedRadioButtonId();
            AssessmentBeanMVVM.PlayerExam.QuestionBean question = QuestionChoiceBinding.this.mQuestion;

            if (question != null) {
                // read question.choices
                List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> questionChoices = question.getChoices();
                question.setResponseValue(AssessmentBindingAdapters.getCheckedChoiceValue(QuestionChoiceBinding.this.optionGroup, questionChoices, checkedRadioButtonId));
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This number represents a bit mask, one bit per variable
    private long dirtyFlags = -1L;
    private QuestionChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the question.
        super(bindingComponent, root, 1
            , (RadioGroup) bindings[0]
        );
        this.optionGroup.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first bind pass check a button and attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with 0x2, since a full rebind covers any earlier partial bits.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is handled; any other id returns false.
        if (47 == variableId) {
            setBean((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean Bean) {
        // Moves the observer from the previous question to this one before storing it, so later
        // changes of the new question reach onFieldChange with local id 0; a null Bean just drops
        // the registration.
        updateRegistration(0, Bean);
        this.mQuestion = Bean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the question registered in setBean.
                return onChangeBean((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(AssessmentBeanMVVM.PlayerExam.QuestionBean Bean, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the flags under the lock, so changes made during the bind stay for
            // the next pass.
            this.dirtyFlags = 0;
        }
        AssessmentBeanMVVM.PlayerExam.QuestionBean Bean = this.mQuestion;

        List<AssessmentBeanMVVM.PlayerExam.QuestionBean.Choice> BeanChoices = null;
        int diff = 0;
        java.lang.String responseValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Bean != null) {
                    // read question.response
                    responseValue = Bean.getResponseValue();
                    // read question.choices
                    BeanChoices = Bean.getChoices();
                }
                // Runs even when the question is null, in which case findCheckedRadioId receives
                // null choices and a null response.
                diff = AssessmentBindingAdapters.findCheckedRadioId(optionGroup, BeanChoices, responseValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                RadioGroupBindingAdapter.setCheckedButton(this.optionGroup, diff);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full rebind (bit 0x2); a question change (bit 0x1) only updates
            // the checked button.
            RadioGroupBindingAdapter.setListeners(this.optionGroup, null, choiceListener);
        }
    }

}
