/*
 * Renders a question into a FlexboxLayout root. Three variables, the question, a locale helper and
 * the review settings, are stored by their setters, each raising its own dirty flag and requesting
 * a rebind. executeBindings then passes all three, with two fixed resource ids, to
 * AssessmentBindingAdapters.renderTextWithInputs, which redraws the whole layout whenever any flag
 * is set. The question is also observed as local field 0, so a change it reports triggers the same
 * redraw. The layout has no child ids, so the mapped array holds only the root.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuestionTagsBinding extends AssessmentItemBinding3 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout tagsLayout;

    public QuestionTagsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QuestionTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.tagsLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.tagsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 54, 47 and 77 are reported as false. Each matched value is cast to its
        // setter's type, so an object of the wrong type throws ClassCastException.
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        }
        else if (47 == variableId) {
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
        // Moves observation to this question under local field 0, so that later changes it reports
        // reach onQuestionChanged.
        updateRegistration(0, Question);
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setLocaleUtil(@Nullable AssessmentLocaleUtil LocaleUtil) {
        this.mLocaleUtil = LocaleUtil;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AssessmentMVVMViewModel.ReviewSettings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQuestionChanged((com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionChanged(com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the question's properties (field id 0) marks it dirty; any
            // specific property id returns false and is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // The fields are read into locals after the flags are taken, so the render call uses one
        // read of each field.
        com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil localeUtil = mLocaleUtil;
        com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam.QuestionBean question = mQuestion;
        com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel.ReviewSettings viewModel = mViewModel;
        // 0xf covers every flag, so a single setter call, such as setLocaleUtil giving 0x2, reruns
        // the full render with the current values of all three fields, nulls included.
        if ((dirtyFlags & 0xfL) != 0) {
            AssessmentBindingAdapters.renderTextWithInputs(this.tagsLayout, question, 2131624312, 2131624311, viewModel, localeUtil);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): localeUtil
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
