/*
 * Data binding that shows one detail object in a text input. The detail's stored value becomes the
 * field text, and its label, starred when required, becomes the hint; edits flow back through an
 * inverse listener. setDetail and invalidateAll set dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * parts they cover. The constructor calls invalidateAll, so the first pass both renders the field
 * and attaches the text watcher.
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

import app.core.TextExtensionsKt;

import com.garrinix.screens.goals.createGoal.model.GoalResponse;

public class GoalDetailBinding4 extends GoalDetailBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Runs after each text change once attached; if no detail is set, the edited text is dropped.
     */
    private  InverseBindingListener valueChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back through data.setUiStringValue
            String dataUiStringValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            GoalResponse.GoalMap.GoalBasic.ObjectDetail data = GoalDetailBinding4.this.mDetail;

            if (data != null) {
                data.setUiStringValue(dataUiStringValue);
            }
        }
    };

    // 0x1: data, 0x2: first binding, 0x4: data not required, 0x8: data required
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public GoalDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two tagged views into an array; the private
        // constructor reads index 0 as the input layout and index 1 as the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GoalDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        );
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by the
                // full-rebind bit alone, which still makes every block in executeBindings run.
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
        // Only variable id 47 is accepted; any other id returns false and changes nothing.
        if (47 == variableId) {
            setDetail((GoalResponse.GoalMap.GoalBasic.ObjectDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable GoalResponse.GoalMap.GoalBasic.ObjectDetail data) {
        // Stored without updateRegistration, so later property changes inside the detail do not
        // trigger a rebind; only another setDetail or invalidateAll does.
        this.mDetail = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the constructor passes a count of 0), so no change
        // callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String dataUiStringValue = null;
        GoalResponse.GoalMap.GoalBasic.ObjectDetail data = this.mDetail;
        java.lang.String dataLabel = null;
        SpannableString appendRedStarDataLabel = null;
        java.lang.CharSequence dataRequiredAppendRedStarDataLabelDataLabel = null;
        boolean dataRequired = false;

        // Example: on a first pass with no detail, flags 0x2 pass this check, data is null so
        // dataRequired stays false, and 0x4 is added to give 0x6. The label block then runs with a
        // null label, and both the text and the hint are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.uiStringValue
                    dataUiStringValue = data.getUiStringValue();
                    // read data.required
                    dataRequired = data.getRequired();
                }
            // 0x4 and 0x8 are derived bits that live only for this pass. A required field after
            // setDetail gives 0x1 | 0x8 = 0x9, and the label gets a red star. Otherwise the flags
            // are 0x5 and the plain label is used.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRequired) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.label
                    dataLabel = data.getLabel();
                }


                appendRedStarDataLabel = ((dirtyFlags & 0x8L) != 0) ? TextExtensionsKt.appendRedStar(dataLabel) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.required ? appendRedStar(data.label) : data.label
                dataRequiredAppendRedStarDataLabelDataLabel = dataRequired ? appendRedStarDataLabel : dataLabel;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so text that was just typed and written back is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, dataUiStringValue);
            this.inputLayout.setHint(dataRequiredAppendRedStarDataLabelDataLabel);
        }
        // The listener is attached on a full rebind only, not on every setDetail.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-change callback is supplied; the before-change and on-change slots
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, valueChangeListener);
        }
    }
}
