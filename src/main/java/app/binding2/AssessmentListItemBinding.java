/*
 * Binds a list-item layout by finding its root ConstraintLayout, an image view and a RecyclerView
 * through the id table and passing them to the superclass. The assessment and fragment setters
 * only store their values. executeBindings reads neither value and only clears the dirty flags, so
 * binding never writes to any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM;

public class AssessmentListItemBinding extends QuestionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so the array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrinix.R.id.img, 1);
        sViewsWithIds.put(com.garrinix.R.id.question_flow_layout, 2);
    }


    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public AssessmentListItemBinding(@NonNull DataBindingComponent
                                                          bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AssessmentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (View) bindings[1],
                (RecyclerView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // setTag(null) removes the layout tag that was used for mapping, and setRootTag then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (7 == variableId) {
            setAssessment((AssessmentBeanMVVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAssessment(@Nullable AssessmentBeanMVVM Assessment) {

        // The assessment is stored without setting a dirty bit or requesting a rebind, and
        // executeBindings never reads it.
        this.assessment = Assessment;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
