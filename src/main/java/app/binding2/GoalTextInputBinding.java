/*
 * Two-way data binding between a goal detail object and a TextInputEditText inside a
 * TextInputLayout. setGoalDetail stores the object, marks it dirty and requests a rebind.
 * executeBindings then writes the detail's string value into the field and sets the layout hint
 * from its label, adding a red star when the detail is required. A text watcher installed on a
 * full rebind sends each edit back through mInputCallback into the same object.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.TextExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public class GoalTextInputBinding extends GoalDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public GoalTextInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    private GoalTextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[0]
                );
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means everything must be rebound, and setGoalDetail uses bit 0x1.
            // executeBindings adds 0x4 or 0x8 to its local copy to pick the label form.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setGoalDetail((GoalResponse.GoalMap.GoalBasic.ObjectDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoalDetail(@Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail Detail) {
        this.mGoalDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoalResponse.GoalMap.GoalBasic.ObjectDetail goalDetail = this.mGoalDetail;
        String goalDetailUiStringValue = null;
        boolean goalDetailRequired = false;
        CharSequence goalDetailHint = null;
        SpannableString goalDetailLabelWithStar = null;

        // The mask 0x3 covers both a new detail and a full rebind. Example: a required detail
        // after invalidateAll gives 0x2, then 0x8 is added, so the starred label is built and used
        // as the hint. A non-required detail adds 0x4 instead, and the hint is the plain label.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null detail, the value stays null and required stays false. The field is
            // cleared and, since the label is never read, the hint becomes null.
            if (goalDetail != null) {
                goalDetailUiStringValue = goalDetail.getUiStringValue();
                goalDetailRequired = goalDetail.getRequired();
            }
            // 0x8L: the label of a required field, 0x4L: the plain label
            if ((dirtyFlags & 0x3L) != 0) {
                if(goalDetailRequired) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            String goalDetailLabel = null;
            if (goalDetail != null) {
                goalDetailLabel = goalDetail.getLabel();
                goalDetailHint = goalDetailLabel;
            }
            goalDetailLabelWithStar = ((dirtyFlags & 0x8L) != 0) ? TextExtensionsKt
                    .appendRedStar(goalDetailLabel) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (goalDetailRequired) {
                goalDetailHint = goalDetailLabelWithStar;
            }
        } else {
            goalDetailHint = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, goalDetailUiStringValue);
            this.nameLayout.setHint(goalDetailHint);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, that is, on the first pass and after invalidateAll. A
            // plain setGoalDetail does not reinstall the watcher.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mInputCallback);
        }
    }

    // writes the edited text back into the goal detail
    private InverseBindingListener mInputCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text on every change, and if no detail is set the edit is
            // dropped rather than stored. The field initializer runs right after the superclass
            // constructor, so the listener exists before invalidateAll schedules the first pass.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            GoalResponse.GoalMap.GoalBasic.ObjectDetail goalDetail = GoalTextInputBinding.this.mGoalDetail;
            if (goalDetail != null) {
                goalDetail.setUiStringValue(callbackArg_0);
            }
        }
    };
}
