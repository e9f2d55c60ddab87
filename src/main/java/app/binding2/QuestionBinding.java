/*
 * Data binding that renders a question's choices into the options layout, using the review
 * settings. The question is observed in local slot 0, so a property change on it marks the binding
 * dirty. The review settings are stored without observation, so only a new setViewModel call
 * rebinds for them. Any dirty bit causes one full redraw of the choice list in executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

/**
 * Data binding for a question's choice list. All rendering goes through bindCheckboxChoices with
 * the item_checkbox_choice_inverse layout.
 */
public class QuestionBinding extends QuestionBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: question, 0x2: viewModel, 0x4: first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Reserves one local field slot, which is used to observe the question. bindings[1] is the
        // options layout, and bindings[0] is the root layout kept below.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        );
        this.optionsLayout.setTag(null);
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the first-binding bit; since executeBindings
                // redraws on any bit, nothing is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 47 and 77 route to the two setters; any other id returns false without effect.
        if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        }
        else if (77 == variableId) {
            setViewModel((AssessmentMVVMViewModel.ReviewSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Moves the observer from the previous question to this one before storing it; a null
        // question just drops the observer.
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AssessmentMVVMViewModel.ReviewSettings ViewModel) {
        // Stored without registration, so changes inside the settings object do not trigger a
        // rebind.
        this.mHandler = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }
    /**
     * Any other field id returns false, so notifications about single properties of the question
     * do not mark the binding dirty here.
     */
    private boolean onChangeQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        // 0 means any property of the question changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are read after the flags are cleared, so a setter that races this pass leaves its
        // bit set for the next pass.
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = mQuestion;
        AssessmentMVVMViewModel.ReviewSettings viewModel = mHandler;

        // Example: setViewModel alone leaves 0x2, which passes the 0x7 mask, so the whole choice
        // list is redrawn with the current question as well.
        if ((dirtyFlags & 0x7L) != 0) {

            com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters.bindCheckboxChoices(this.optionsLayout, question, com.garrinix.spc.R.layout.item_checkbox_choice_inverse, viewModel);
        }
    }
}
