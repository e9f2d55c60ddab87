/*
 * Two-way binds a registration custom field's string value to a text input. Setting the field,
 * through setCustomField or setVariable with id 47, marks it dirty and requests a rebind.
 * executeBindings then writes the field's uiStringValue into the input. On a full refresh it also
 * attaches a listener that copies each edit back into whichever field is bound at that moment. The
 * root, the input, a text view and a TextInputLayout come from a four-slot array.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public class RegistrationCustomFieldBinding3 extends RegistrationCustomFieldBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array: textView86 goes to slot 2 and txtCountry
        // to slot 3. Slots 0 and 1, the root and the input, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView86, 2);
        sViewsWithIds.put(R.id.txtCountry, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // writes the edited text back into the bound custom field
    @Nullable private InverseBindingListener changeListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Reads the input and the field at the moment the text changes, so edits go to the
            // field set most recently. With no field bound, the edit is dropped.
            String theText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            RegistrationQuestionsModel.CustomField model = customField;
            if (model != null)
            {
                model.setUiStringValue(theText);
            }
        }
    };

    /**
     * Dirty bits: 0x1 means the custom field was replaced, and 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public RegistrationCustomFieldBinding3(
            @NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        4,
                        sIncludes,
                        sViewsWithIds));
    }

    private RegistrationCustomFieldBinding3(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // Slot 1 is the input, slot 3 the TextInputLayout and slot 2 the text view, in the order
        // the base constructor expects them.
        super(
                bindingComponent,
                root,
                0,
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2] );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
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
        if (47 == variableId) {
            setCustomField((com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomField(@Nullable RegistrationQuestionsModel.CustomField CustomField) {
        this.customField = CustomField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observable fields are registered, since the local field count is 0. Changes made
        // inside the field object therefore never trigger a rebind; only setCustomField or
        // invalidateAll do.
        switch (localFieldId)
        {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customFieldUiStringValue = null;
        com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField customField = this.customField;

        // Either bit reloads the text. A null field writes null to the input.
        if ((dirtyFlags & 0x3L) != 0) {

                if (customField != null) {
                    // read customField.uiStringValue
                    customFieldUiStringValue = customField.getUiStringValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, customFieldUiStringValue);
        }
        // The watcher is attached only on a full refresh (bit 0x2), which the constructor's
        // invalidateAll requests. A plain setCustomField sets only 0x1 and leaves the existing
        // watcher in place.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, changeListener);
        }
    }
}
