/*
 * Binds one check-in task row inside a constraint layout; only role and department receive data,
 * and only from the check-in task. Setting the task records a dirty bit and requests a rebind, and
 * executeBindings later copies the task's strings into the two text views when the matching bits
 * are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.garrinix.screens.checkins.data.CheckInTaskBean;
import com.garrinix.screens.checkins.data.CheckInsBean;
import com.garrinix.util.CircleImageView;

/**
 * Binds a check-in task row: the task subject goes into role and the silo
 * name into department.
 */
public class CheckInItemBinding3 extends CheckInItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views listed here are reached by id only; the seven-slot array also holds the root at
        // slot 0 and two tagged text views at slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrinix.R.id.taskDivider, 3);
        sViewsWithIds.put(com.garrinix.R.id.taskIcon, 4);
        sViewsWithIds.put(com.garrinix.R.id.manageCheckInTitleText, 5);
        sViewsWithIds.put(com.garrinix.R.id.viewUnEvaluatedCheckInTaskItem, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a changed check-in task and 0x4 a full invalidation; the starting value of -1
     * is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CheckInItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CheckInItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CircleImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[3], (View) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.role.setTag(null);
        this.department.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags matter, as it contains no included bindings.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids so the caller can tell the variable does not belong to
        // this layout; id 47 routes to setCheckInTask and 13 to setCheckIns.
        boolean variableSet = true;
        // variable ids as generated in BR
        if (47 == variableId) {
            setCheckInTask((CheckInTaskBean) variable);
        } else if (13 == variableId) {
            setCheckIns((CheckInsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckIns(@Nullable CheckInsBean CheckIns) {
        this.checkIns = CheckIns;
    }

    @Override
    public void setCheckInTask(@Nullable CheckInTaskBean CheckInTask) {
        this.checkInTask = CheckInTask;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made during a pass is kept for the next one.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String checkInTaskGetSiloName = null;
        String checkInTaskGetTaskSubject = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CheckInTaskBean checkInTask = this.checkInTask;
        // Mask 0x5 combines the task bit 0x1 and the full-invalidation bit 0x4; after
        // invalidateAll the flags are 0x4, 0x4 & 0x5 is non-zero, and both texts are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null task both strings stay null, so both text views are set to null instead
            // of keeping earlier values.
            if (checkInTask != null) {
                checkInTaskGetSiloName = checkInTask.getSiloName();
                checkInTaskGetTaskSubject = checkInTask.getTaskSubject();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.role, checkInTaskGetTaskSubject);
            TextViewBindingAdapter.setText(this.department, checkInTaskGetSiloName);
        }
    }
}
