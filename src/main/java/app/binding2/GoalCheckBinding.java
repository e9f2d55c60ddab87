/*
 * Two-way binds a checkbox to an ObjectDetail variable. executeBindings copies the detail's label
 * into the checkbox text and its uiBooleanValue into the checked state. checkListener writes user
 * toggles back through setUiBooleanValue. setObjectDetail and invalidateAll record dirty bits and
 * request a rebind, and executeBindings snapshots and clears them under the lock. The listener is
 * attached only on a full rebind. It reads mObjectDetail at event time, so it follows later
 * changes of the variable without being re-attached.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public class GoalCheckBinding extends GoalItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // One view id maps to slot 2, the text view passed to the superclass. Slots 0 and 1 are
        // the root layout and the checkbox, whose tags the constructor clears.
        sViewsWithIds.put(2131430438, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public GoalCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root layout, checkbox and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoalCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass both pushes values and attaches
        // checkListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the same id sent to notifyPropertyChanged for this variable. Any other id returns
        // false. A value of another type throws ClassCastException at the cast.
        if (47 == variableId) {
            setObjectDetail((GoalResponse.GoalMap.GoalBasic.ObjectDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObjectDetail(@Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail ObjectDetail) {
        this.mObjectDetail = ObjectDetail;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail = this.mObjectDetail;
        java.lang.String label = null;
        java.lang.Boolean uiBooleanValue = null;
        boolean checked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null detail, label and uiBooleanValue stay null. The checkbox text is
                // then set from null and safeUnbox gives false, so it shows unchecked.
                if (objectDetail != null) {
                    label = objectDetail.getLabel();
                    uiBooleanValue = objectDetail.getUiBooleanValue();
                }
                checked = safeUnbox(uiBooleanValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass this runs before the listener is attached further down, so the
            // initial value is not routed through checkListener.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            TextViewBindingAdapter.setText(this.checkBox, label);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The plain change listener is null, so only the inverse listener reacts to check
            // changes made through this binding.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkListener);
        }
    }
    // Writes the checkbox state back into objectDetail.
    private InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view rather than the variable, so the stored value is what the user sees.
            // With no detail set, the toggle is simply dropped.
            boolean checked = checkBox.isChecked();
            GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail = GoalCheckBinding.this.mObjectDetail;
            if (objectDetail != null) {
                objectDetail.setUiBooleanValue(checked);
            }
        }
    };
    // bit 0 (0x1L): objectDetail changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
