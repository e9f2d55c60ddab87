/*
 * Two-way binding between a goal's object detail and a text field. The detail's string value fills
 * the input, its label becomes the field hint, and text typed by the user flows back into the
 * detail. setDetail stores the detail, sets a dirty bit and asks for a rebind. executeBindings
 * later snapshots and clears the bits, reads the detail and updates the views. The text watcher
 * that carries edits back is attached only on a full rebind, which the constructor requests.
 */
package app.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.goals.createGoal.model.GoalResponse;

import app.core.TextExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GoalTextFieldBinding extends GoalDetailBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs after each text change in nameInput and writes the current text into the bound detail's
     * uiStringValue. With no detail bound, the edit is dropped.
     */
    private InverseBindingListener changeListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detail.uiStringValue
            // is detail.setUiStringValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            GoalResponse.GoalMap.GoalBasic.ObjectDetail detail = GoalTextFieldBinding.this.mDetail;

            if (detail != null) {
                // write detail.uiStringValue
                detail.setUiStringValue(callbackArg_0);
            }
        }
    };
    /**
     * Bit 0x1 means the detail changed and 0x2 means rebind everything. Bits 0x4 and 0x8 appear
     * only in the local copy inside executeBindings. The constructor's call to invalidateAll
     * replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;



    public GoalTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two tagged views. Slot 0 becomes the input layout and slot 1 the
        // input, as cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GoalTextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        );
        // Clears the binding tags that were used to find the two views.
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which also attaches the text watcher because invalidateAll
        // sets bit 0x2.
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
        // Only this id is recognised. Any other id leaves the binding untouched and returns false.
        // A value of another type causes a ClassCastException.
        if (47 == variableId) {
            setDetail((GoalResponse.GoalMap.GoalBasic.ObjectDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable accepts. The rebind runs later on
        // a scheduled frame, not inside this call.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0). A change inside the
        // detail object is therefore not seen; only a new setDetail call or invalidateAll
        // refreshes the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A setDetail arriving during the bind then
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailUiStringValue = null;
        java.lang.CharSequence nameHint = null;
        java.lang.String detailLabel = null;
        SpannableString detailLabelRequired = null;
        boolean detailRequired = false;
        com.garrinix.screens.goals.createGoal.model.GoalResponse.GoalMap.GoalBasic.ObjectDetail detail = GoalTextFieldBinding.this.mDetail;

        if ((dirtyFlags & 0x3L) != 0) {

            if(detail != null) {
                // read detail.uiStringValue
                detailUiStringValue = detail.getUiStringValue();
                // read detail.required
                detailRequired = detail.getRequired();
            }
            // Records which hint form is needed: 0x8 for required, 0x4 otherwise. A null detail
            // counts as not required.
            if(detailRequired) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }

        // Always true once the block above has run, since it set either 0x4 or 0x8. The label is
        // read in both cases and decorated only under 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            if (detail != null) {
                // read detail.label
                detailLabel = detail.getLabel();
            }

            if ((dirtyFlags & 0x8L) != 0) {
                // required fields get the label with a marker appended
                detailLabelRequired = TextExtensionsKt.appendRedStar(detailLabel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a required detail labelled Name gets the marked label as its hint, and an
            // optional one gets Name unchanged. A null detail yields a null hint and null text.
            nameHint = detailRequired ? detailLabelRequired : detailLabel;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the contents already match.
            // Echoing back the value the watcher just stored therefore does not reset the input or
            // loop.
            TextViewBindingAdapter.setText(this.nameInput, detailUiStringValue);
            this.nameLayout.setHint(nameHint);
        }
        // Only invalidateAll sets this bit, so the watcher is attached on the first bind and not
        // again for each new detail. changeListener reads mDetail when the change happens, so it
        // follows later setDetail calls.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameInput, null
                    , null
                    , null
                    ,changeListener);
        }
    }
}
