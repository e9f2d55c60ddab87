package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

/**
 * Question binding with one slot: the root ConstraintLayout, which no id entry refers to. Flags:
 * 0x1 question, 0x2 viewModel, 0x4 full rebind.
 */
public class QuestionItemBinding extends QuestionBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    public QuestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    @SuppressWarnings({"UnnecessaryLocalVariable"})

    private QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
        );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 47 or 77 returns false.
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
        // Registration happens before the field is stored, so the question is observed as local
        // field 0. A new question replaces the earlier registration.
        updateRegistration(0, Question);
        this.questionBean = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * ReviewSettings is not registered, so changes inside it trigger no rebind. Only calling this
     * setter does.
     */
    public void setViewModel(@Nullable AssessmentMVVMViewModel.ReviewSettings ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQuestionChange((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the question dirty. Any other id returns false.
     */
    private boolean onQuestionChange(AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Flags are copied and cleared under the lock, so a bit set during this pass is kept for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentBeanMVVM.PlayerExam.QuestionBean question = this.questionBean;
        AssessmentMVVMViewModel.ReviewSettings viewModel = this.viewModel;

        // 0x7 covers all three bits, so any change re-renders the choices with both the question
        // and the view model. A null question is passed through as is.
        if ((dirtyFlags & 0x7L) != 0) {
            AssessmentBindingAdapters.renderRadioChoices(this.layoutRoot, question, 2131624310, 2131624592, 2131624593, viewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
