/*
 * Binds a QuestionBean and a ReviewSettings to a ConstraintLayout container by passing both to
 * AssessmentBindingAdapters.renderRadioChoices. Setters and observed field changes record pending
 * work as bits in mDirtyFlags (0x1 question, 0x2 view model, 0x4 full invalidation) and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, and redraws
 * when any of them is set. The question is registered as observable in slot 0, so its change
 * notifications arrive through onFieldChange; the view model is not registered and only updates
 * through setViewModel.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssessmentQuestionBinding3 extends QuestionItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-update bits; the constructor's call to invalidateAll replaces this starting value
     * with 0x4.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // Assigns rather than ORs, because 0x4 alone is enough: executeBindings tests the combined
        // mask 0x7, so this bit redraws with whatever question and view model are currently held.
        mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
        // Slot 0 is the question that setQuestion registers.
        return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean question, int fieldId) {
            // Only field id 0 marks the question dirty; any other property change on it returns
            // false, so no rebind is scheduled for it.
            if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }

    public AssessmentQuestionBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the container at index 0, with no include table or id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AssessmentQuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find this view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable.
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

    public void setQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Moves the slot-0 observer from the previous question to the new one, so later changes on
        // it reach onFieldChange.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under the lock means a setter that runs during the bind
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.question;
        AssessmentMVVMViewModel.ReviewSettings viewModel = this.viewModel;

        // Mask 0x7 covers the question, the view model and full invalidation; any one of them
        // re-renders the whole choice list.
        if ((dirtyFlags & 0x7L) != 0) {
            AssessmentBindingAdapters.renderRadioChoices(this.container, question, 2131624310, 2131624592, 2131624593, viewModel);
        }
    }
}
