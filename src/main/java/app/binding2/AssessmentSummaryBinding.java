/*
 * Binds an assessment summary layout to an AssessmentMVVMViewModel and shows two counters:
 * questions answered and questions remaining. setViewModel and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * counts from the model, and writes both texts into TextViews held by the superclass. Nothing in
 * the model is observed, so new answers appear only after setViewModel or invalidateAll is called
 * again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel;
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class AssessmentSummaryBinding extends AssessmentFragmentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.learner_assessment_summary_recycler, 4);
        sViewsWithIds.put(R.id.learner_assessment_scrollView, 3);
    }
    // views
    @NonNull
    private final NestedScrollView scrollView;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so a binding is pending from construction.
     */
    private long mDirtyFlags = -1;

    public AssessmentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AssessmentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange never has anything to handle. The
        // view arguments must follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
        );
        this.tevItemListCount.setTag(null);
        this.tevSearchEmptyText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) { return true; } } return false; }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing it in; executeBindings treats that bit the
     * same as a view model change.
     */
    @Override
    public void invalidateAll() { synchronized (this) { mDirtyFlags = 2; } requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 is the ID the view model is registered under, the same ID setViewModel notifies. Any
        // other ID is rejected with false.
        if (127 == variableId) {
            setViewModel((com.garrinix.screens.learning.evaluationMVVM.AssessmentMVVMViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssessmentMVVMViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while bindings run
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssessmentMVVMViewModel viewModel = this.mViewModel;
        AssessmentBeanMVVM.PlayerExam playerExam = null;
        String remainingText = null;
        String doneText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int doneCount = 0;
            AssessmentBeanMVVM assessmentBean = null;
            // With no view model, the answered count and the question total both stay 0, so both
            // texts are still set and read 00.
            if (viewModel != null) {
                doneCount = viewModel.countAnsweredQuestions();
                assessmentBean = viewModel.getMAssessmentBeanMVVM();
            }

            // Pads to at least two digits, so 5 answered becomes 05.
            String viewModelDoneCount = String.format("%02d", Integer.valueOf(doneCount));
            if (assessmentBean != null) {
                playerExam = assessmentBean.getPlayerExam();
            }
            doneText = tevSearchEmptyText.getResources().getString(2132020269) + " " + viewModelDoneCount;

            // remaining = total of the exam minus the done count
            String viewModelRemainingCount = String.format("%02d",
                    Integer.valueOf((playerExam != null ? playerExam.getQuestionCount() : 0) - doneCount));
            // Example: 12 questions with 5 answered gives 07. If the answered count exceeds the
            // total, the difference is negative and keeps its minus sign, for example -3.
            remainingText = tevItemListCount.getResources().getString(2132018403) + " " + viewModelRemainingCount;
        }

        // Uses the same mask as the computation, so both texts are written only in a pass that
        // computed them.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tevItemListCount, remainingText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tevSearchEmptyText, doneText);
        }
    }
}
