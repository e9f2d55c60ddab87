/*
 * Binds a root-only landscape variant under the FormBinding type. Its 49 view fields stay null.
 * The viewModel variable can be set directly or through setVariable with id 127. Either way it is
 * stored, bit 0x1 is set, property listeners are told and a rebind is requested. The pass that
 * follows only clears the flags, so the view model drives no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.learning.addcompleted.AddCompletedCourseDetailsViewModel;

/**
 * Binds the layout-land variant of add_completed_course_details_fragment.xml. That variant holds only the root, so every view
 * field of FormBinding stays null; the viewModel variable is kept and nothing is bound to it.
 */
public class TaskEditBinding extends FormBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TaskEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TaskEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Forty-nine nulls fill the parent's view parameters in order; the count must match the
        // parent constructor.
        super(bindingComponent, root, 0
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and setViewModel adds 0x1; for example, both give 0x3 until
            // the pass clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 127, so every other id returns false. A value of another type than
        // AddCompletedCourseDetailsViewModel fails the cast with ClassCastException.
        if (127 == variableId) {
            setViewModel((AddCompletedCourseDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddCompletedCourseDetailsViewModel value) {
        // Stored before the notification, so listeners see the new view model.
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 127 on this binding are told the view model changed.
        notifyPropertyChanged(127);
        // Requests a pass; nothing in that pass reads the view model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, since no view depends on the view model.
            mDirtyFlags = 0;
        }
    }
}
