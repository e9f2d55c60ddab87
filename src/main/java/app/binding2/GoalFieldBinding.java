/*
 * Two-way binds one goal ObjectDetail to a TextInputLayout and its TextInputEditText.
 * executeBindings pushes the goal's uiStringValue into the field and sets the layout hint from the
 * label, passing it through appendRedStar when the goal is required. goalNameWatcher carries user
 * edits back into uiStringValue. The goal is not observed (no observable slots, and onFieldChange
 * always returns false), so changes made to it elsewhere show only after setGoal or invalidateAll.
 * Bit 0x1 means a new goal and 0x2 a full invalidation; 0x4 and 0x8 are set only inside
 * executeBindings to pick the not-required or required hint.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

import app.core.TextExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalFieldBinding extends GoalDetailBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Inverse binding: writes the edited text back to goal.uiStringValue
    private InverseBindingListener goalNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The goal is read when the edit happens, not when the listener was built; with no
            // goal bound, the text is discarded.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textField);
            // localize variables for thread safety
            GoalResponse.GoalMap.GoalBasic.ObjectDetail goal = GoalFieldBinding.this.mGoal;

            boolean goalJavaLangObjectNull = false;

            goalJavaLangObjectNull = (goal) != (null);
            if (goalJavaLangObjectNull) {
                goal.setUiStringValue(((String) (callbackArg_0)));
            }
        }
    };
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // Bit 0x2 both counts as a goal change under mask 0x3 and is the only bit that attaches
        // the text watcher, so the watcher is installed on full invalidation only.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    public GoalFieldBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: the layout at index 0 and the edit text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GoalFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
            );
        this.textField.setTag(null);
        this.textLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setGoal((GoalResponse.GoalMap.GoalBasic.ObjectDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoal(GoalResponse.GoalMap.GoalBasic.ObjectDetail Goal) {
        this.mGoal = Goal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean goalRequired = false;
        String goalUIStringValue = null;
        String goalLabel = null;
        SpannableString textFieldHintTextAppendRedStarGoalLabel = null;
        CharSequence textFieldHintTextAppendRedStarGoalLabelGoalLabel = null;
        // localize variables for thread safety
        GoalResponse.GoalMap.GoalBasic.ObjectDetail goal = this.mGoal;

        // With a null goal, uiStringValue stays null and required stays false, so the field is
        // cleared and the hint comes from a null label.
        if ((dirtyFlags & 0x3L) != 0) {
            if (goal != null) {
                goalUIStringValue = goal.getUiStringValue();
                goalRequired = goal.getRequired();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // These bits exist only in the local copy and steer the next block; for example,
                // required true adds 0x8, so the label is fetched and appendRedStar runs.
                if(goalRequired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // 0xc is 0x4 | 0x8, so the label is read in both branches, while appendRedStar runs only
        // in the required one.
        if ((dirtyFlags & 0xcL) != 0) {
            if (goal != null) {
                goalLabel = goal.getLabel();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                textFieldHintTextAppendRedStarGoalLabel = TextExtensionsKt.appendRedStar(goalLabel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // required fields get a red star appended to the hint
            textFieldHintTextAppendRedStarGoalLabelGoalLabel = goalRequired ? textFieldHintTextAppendRedStarGoalLabel : goalLabel;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Text and hint are written together whenever the goal is replaced or everything is
            // invalidated.
            TextViewBindingAdapter.setText(this.textField, goalUIStringValue);
            this.textLayout.setHint(textFieldHintTextAppendRedStarGoalLabelGoalLabel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attaches no before, on or after text callbacks, only the inverse listener that
            // copies text back into the goal.
            TextViewBindingAdapter.setTextWatcher(this.textField, null, null, null, goalNameWatcher);
        }
    }
}
