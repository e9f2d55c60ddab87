/*
 * Binds a question layout's choice list to three variables: the question, a locale helper and
 * review settings. Whenever any of them is dirty, all three go to
 * AssessmentBindingAdapters.bindChoiceLists. Each setter ORs its own bit into mDirtyFlags
 * (question 1, locale 2, settings 4) and requests a rebind, while invalidateAll uses bit 8. The
 * question is also registered as observed field 0, so a change it reports for fieldId 0 arrives
 * through onFieldChange and sets bit 1 again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluation.assessment.data.AssessmentLocaleUtil;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class QuestionBinding2 extends ChoiceListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout container;

    static {
        sIncludes = null;
        // The id table is null because both bound views are located through their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public QuestionBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setQuestion fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );

        this.choiceList.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onQuestionChanged(AssessmentBeanMVVM.PlayerExam.QuestionBean Question, int fieldId) {
        // Only fieldId 0 on the question counts. Returning true tells the library the change needs
        // a rebind, and other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies outside all setter bits but inside the 0x000f mask, so a full
            // invalidation still reaches the adapter call.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onQuestionChanged((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 54, 47 and 77 route to the three setters. An unknown id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (54 == variableId) {
            setLocaleUtil((AssessmentLocaleUtil) variable);
        } else if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
        } else if (77 == variableId) {
            setViewModel((AssessmentMVVMViewModel.ReviewSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean Question) {
        // Registering first moves the change listener from any previous question to this one.
        // Passing null removes it.
        updateRegistration(0, Question);
        this.question = Question;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setLocaleUtil(AssessmentLocaleUtil LocaleUtil) {
        this.localeUtil = LocaleUtil;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setViewModel(AssessmentMVVMViewModel.ReviewSettings viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentLocaleUtil localeUtilJavaLangObjectNull = localeUtil;
        AssessmentBeanMVVM.PlayerExam.QuestionBean assesQuestion = question;
        AssessmentMVVMViewModel.ReviewSettings assesScreenViewModel = viewModel;

        // Mask 0x000f covers all four bits, so any single change re-runs the adapter with all
        // three current values, nulls included. For example, calling only setLocaleUtil sets 0x2,
        // which is enough.
        if ((dirtyFlags & 0x000fL) != 0) {
            AssessmentBindingAdapters.bindChoiceLists(this.choiceList, assesQuestion, assesScreenViewModel, localeUtilJavaLangObjectNull);
        }
    }
}
