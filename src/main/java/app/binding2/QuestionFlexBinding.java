/*
 * Binding that renders a question into a flexbox layout through
 * AssessmentBindingAdapters.renderFillInBlanks. setQuestion registers the question as observed
 * field 0 and stores it, while setListener only stores a ReviewSettings object; both mark a dirty
 * bit and request a rebind. executeBindings then passes the current question, the listener and two
 * layout resource IDs to the adapter.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class QuestionFlexBinding extends QuestionOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public QuestionFlexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the flexbox root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QuestionFlexBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setQuestion uses for the question.
        super(bindingComponent, root, 1
                , (com.google.android.flexbox.FlexboxLayout) bindings[0]
        );
        this.optionsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation and lies inside the 0x7 mask, so the first pass after
            // construction runs the adapter before any setter has been called.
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
            case 0:
                return onChangeQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        // Field id 0 stands for a change to the whole object, so such a notification from the
        // question marks bit 0x1; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean question = mQuestion;
        com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings listener = mViewModel;

        // Mask 0x7 joins question (0x1), listener (0x2) and invalidation (0x4). For example, after
        // only setListener the flags are 0x2, and 0x2 & 0x7 = 2, so the adapter runs again for the
        // same question.
        if ((dirtyFlags & 0x7L) != 0) {
            AssessmentBindingAdapters.renderFillInBlanks(this.optionsLayout, question, 2131624312, 2131624309, listener);
        }
    }

    public void setQuestion(@Nullable com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Registering before storing moves the observer off any previous question, so
        // notifications from an old question no longer mark this binding dirty.
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Unlike setQuestion, this registers no observer; a new listener reaches the adapter only at
     * the next executeBindings.
     */
    public void setListener(@Nullable AssessmentMVVMViewModel.ReviewSettings Listener) {
        this.mViewModel = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 47 and 77 map to question and listener; any other id returns false.
        if (47 == variableId) {
            setQuestion((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        } else if (77 == variableId) {
            setListener((com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
