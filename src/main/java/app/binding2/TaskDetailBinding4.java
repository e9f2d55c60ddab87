/*
 * Binds a root-only tablet-portrait variant under the AbstractScreenBinding type. Its 50 view
 * fields stay null. The model can be set directly or through setVariable with id 115. Either way
 * it is stored, bit 0x1 is set, property listeners are told and a rebind is requested. The pass
 * that follows only clears the flags, so the model reaches no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screen.TaskDetailViewModel;

/**
 * Binds the layout-sw600dp-port variant of fragment_task_detail_mvvm.xml. That variant holds only the root, so every view
 * field of AbstractScreenBinding stays null; the model variable is kept and nothing is bound to it.
 */
public class TaskDetailBinding4 extends AbstractScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TaskDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TaskDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fifty nulls fill the parent's view parameters in order; the count must match the parent
        // constructor.
        super(bindingComponent, root, 0
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null
                , null, null
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, and setModel adds 0x1; for example, both give 0x3 until the
            // pass clears them.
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
        // Returns true only for id 115, so a caller setting variables by id learns that no other
        // id is accepted. A value that is not a TaskDetailViewModel fails the cast with
        // ClassCastException.
        if (115 == variableId) {
            setModel((TaskDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TaskDetailViewModel value) {
        // The model is stored before listeners are told, so they read the new value.
        this.mModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 115 on this binding learn that the model changed.
        notifyPropertyChanged(115);
        // Schedules the pass; the pass binds nothing from the model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions use the model, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
