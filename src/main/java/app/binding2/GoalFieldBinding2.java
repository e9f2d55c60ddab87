/*
 * Keeps a text field and its hint in step with an ObjectDetail in both directions.
 * setObjectDetail() marks bit 1 and schedules a rebind. executeBindings() takes and clears the
 * flags under the lock, then pushes the value and the label to the views, and the inverse listener
 * copies each edit back into the detail. The constructor ends in invalidateAll(), so the first
 * pass runs with bit 2 and installs that listener.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.core.TextExtensionsKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.goals.createGoal.model.GoalResponse;

/**
 * Binds one goal ObjectDetail to a text field whose hint is the detail's label, in required form
 * when the detail is required. Dirty bits: 1 = detail replaced, 2 = full rebind from invalidateAll(), and 4 or
 * 8 are derived in executeBindings() to choose the plain or required label.
 */
public class GoalFieldBinding2 extends GoalObjectDetailBinding {

    /**
     * With no included layouts and no id table, mapBindings finds both views by their binding tags
     * alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs on each text change once bit 2 has attached it. While no detail is set, edits are read
     * and then dropped.
     */
    private androidx.databinding.InverseBindingListener inputCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String string = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(GoalFieldBinding2.this.editText);
            GoalFieldBinding2 binding = GoalFieldBinding2.this;
            GoalResponse.GoalMap.GoalBasic.ObjectDetail detail = binding.mObjectDetail;
            if (detail != null) {
                detail.setUiStringValue(string);
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public GoalFieldBinding2(DataBindingComponent bindingComponent, View root) {
        // Builds a two-slot array: slot 0 holds the layout and slot 1 the edit text, which matches
        // the casts in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GoalFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1], (TextInputLayout) bindings[0]);

        // The tags were needed only for mapBindings to locate the views, so they are cleared once
        // the views are held.
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Assigned rather than ORed, so a full rebind replaces any pending bits. Bit 2 is also
            // what makes executeBindings() attach the text listener.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean compVar;

        // Only id 47 is accepted. Any other id returns false, so a caller can tell that this
        // layout has no such variable.
        if (47 == variableId) {
            setObjectDetail((GoalResponse.GoalMap.GoalBasic.ObjectDetail) variable);
            compVar = true;
        } else {
            compVar = false;
        }
        return compVar;
    }

    @Override
    public void setObjectDetail(GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail) {
        this.mObjectDetail = objectDetail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        // This only schedules work; the views change on the next executeBindings(), not during
        // this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives mid-bind
            // sets fresh bits for another pass instead of being lost.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        String labelText = null;
        String textValue = null;
        boolean isRequired = false;
        GoalResponse.GoalMap.GoalBasic.ObjectDetail objectDetail = this.mObjectDetail;
        // Bit 1 or bit 2 means the detail must be re-read. With a null detail, the text stays null
        // and isRequired stays false, so the plain-label bit is chosen.
        long l1 = j & 3L;
        if (l1 != 0) {
            if (objectDetail != null) {
                textValue = objectDetail.getUiStringValue();
                isRequired = objectDetail.getRequired();
            }
            if (l1 != 0) {
                // bit 8: required label, bit 4: plain label
                if (isRequired) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
        }
        SpannableString requiredLabel = null;
        // Mask 12 tests bits 4 and 8 together, so the label is read for either branch and the star
        // is added only for bit 8. Example: a required detail set by setObjectDetail() gives j =
        // 1|8 = 9, so 9 & 12 = 8 and appendRedStar runs.
        if ((j & 12L) != 0) {
            if (objectDetail != null) {
                labelText = objectDetail.getLabel();
            }
            if ((j & 8L) != 0) {
                requiredLabel = TextExtensionsKt.appendRedStar(labelText);
            }
        }
        CharSequence finalLabelText = null;
        // Re-tests bits 1 and 2 rather than 4 and 8. One of 4 or 8 is always set alongside them,
        // so the label picked here matches the branch chosen above.
        boolean bindConditions = (j & 3L) != 0L;
        if (bindConditions) {
            if (isRequired) {
                finalLabelText = requiredLabel;
            } else {
                finalLabelText = labelText;
            }
        }
        if ((j & 3L) != 0L) {
            // On the first pass this runs before the watcher below is attached, so the initial
            // value is not echoed back into the detail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, textValue);
            this.inputLayout.setHint(finalLabelText);
        }
        if ((j & 2L) != 0L) {
            // Bit 1 alone does not reattach the listener. The existing listener reads whichever
            // detail mObjectDetail holds at the moment of each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.inputCallback);
        }
    }
}
