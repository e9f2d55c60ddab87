/*
 * Hands a question bean to a RecyclerView through AssessmentBindingAdapters.bindChoiceAdapter.
 * setQuestion() registers the bean as local observable 0 and marks bit 1. A change the bean
 * reports with field id 0 sets the same bit through onFieldChange(), and invalidateAll() from the
 * constructor sets bit 2. executeBindings() clears the flags and rebinds the list when either bit
 * is present.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentBindingAdapters;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class QuestionListBinding3 extends QuestionListBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout container;
    private long dirtyFlags = -1L;

    public QuestionListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QuestionListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setQuestion() fills
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeBean(AssessmentBeanMVVM.PlayerExam.QuestionBean bean, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false, so the base class schedules
        // no rebind for them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so a change reported for any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }

        return onChangeBean((AssessmentBeanMVVM.PlayerExam.QuestionBean) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean compVar;

        if (47 == variableId) {
            setQuestion((AssessmentBeanMVVM.PlayerExam.QuestionBean) variable);
            compVar = true;
        } else {
            compVar = false;
        }
        return compVar;
    }

    public void setQuestion(AssessmentBeanMVVM.PlayerExam.QuestionBean question) {
        // Registering first swaps the observed bean, so later changes on a replaced bean no longer
        // mark this binding dirty.
        updateRegistration(0, question);
        this.mQuestion = question;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        AssessmentBeanMVVM.PlayerExam.QuestionBean bean = this.mQuestion;

        // Mask 3 covers both a bean change (1) and a full rebind (2). A null bean is still passed
        // to the adapter.
        if ((j & 3L) != 0L) {
            AssessmentBindingAdapters.bindChoiceAdapter(this.recyclerView, bean);
        }
    }
}
