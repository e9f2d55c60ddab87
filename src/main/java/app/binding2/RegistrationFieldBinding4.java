/*
 * Binds a RegistrationQuestionsModel.CustomField's UI string both ways to an edit text.
 * setCustomField stores the field and sets dirty bit 0x1, executeBindings copies getUiStringValue
 * into the edit text, and the inverse listener writes user input back with setUiStringValue.
 * dirtyFlags, guarded by synchronized(this), carries pending work between setters and the rebind
 * pass; bit 0x2 is set only by invalidateAll and triggers attaching the text watcher.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public class RegistrationFieldBinding4 extends CustomFieldBinding8 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Two ids are assigned slots 2 and 3 of the mapped bindings array. Slot 0 is the root and slot
     * 1 is absent from this map.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(2131431012, 2);
        viewIndexes.put(2131430976, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks everything dirty until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    // writes the edited text back into the bound custom field
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            RegistrationQuestionsModel.CustomField customField = RegistrationFieldBinding4.this.customField;
            // If no custom field is bound yet, the edit is not kept.
            if (customField != null) {
                customField.setUiStringValue(newText);
            }
        }
    };
    public RegistrationFieldBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots are requested, enough for indexes 0 to 3 used in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIndexes));
    }

    private RegistrationFieldBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The tags on the root and on the edit text are cleared after mapBindings has walked the
        // tree.
        this.editText.setTag(null);
        setRootTag(root);
        // With flags set to 2, the first pass writes the value and attaches the watcher a single
        // time.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending as long as any flag bit remains set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. A pending 0x1 is lost, but 2 still satisfies the
            // 0x3 check that writes the text.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 47 is the only variable this binding stores. Other ids return false without side
        // effects.
        if (47 == variableId) {
            setCustomField((com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomField(com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField customField) {
        this.customField = customField;
        synchronized (this) {
            // Adding 0x1 alone updates the text on the next pass without attaching another
            // watcher. For example, flags 0 become 1, and 1 & 0x2 is 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field object is not observed, so nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the same lock keeps bits set by a concurrent
            // setter for the next pass.
            this.dirtyFlags = 0;
        }
        RegistrationQuestionsModel.CustomField customField = this.customField;
        String customFieldUiStringValue = null;

        // Either dirty bit leads to a reload. A null custom field sets the edit text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (customField != null) {
                // read customField.uiStringValue
                customFieldUiStringValue = customField.getUiStringValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, customFieldUiStringValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // two-way text listener, attached once
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, null, null, null, textWatcher);
        }
    }
}
