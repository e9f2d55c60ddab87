/*
 * Binds a text input to the uiStringValue of a custom-field bean in both directions.
 * setCustomField stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies the value into inputText, and on a full rebind (bit 0x2) it attaches mTextWatcher, which
 * writes every edit back into the bean. The setters and the binding pass touch mDirtyFlags only
 * under the lock on this.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CustomFieldTextBinding extends CustomFieldInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CustomFieldTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 4-slot array: slot 0 is the root, slot 1 the
        // tagged input, and slots 2 and 3 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomFieldTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the input once they have been found.
        this.mboundView0.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass both fills the text and installs the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; every check that tests 0x1
                // also accepts 0x2.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. The value is cast to the bean type, so a null value is stored
        // and binds a null string, while any other type throws ClassCastException.
        if (47 == variableId) {
            setCustomField((com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomField(com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean CustomField) {
        this.mCustomField = CustomField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change notification ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during this pass sets
            // a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean customField = this.mCustomField;
        java.lang.String customFieldUiStringValue = null;

        // 0x3 is the bean bit or the full-rebind bit. With no bean set, the value stays null and
        // null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {


                if (customField != null) {
                    // read customField.uiStringValue
                    customFieldUiStringValue = customField.getUiStringValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, customFieldUiStringValue);
        }
        // Only a full rebind attaches the watcher. For example, after setCustomField alone the
        // flags are 0x1, which passes the 0x3 test above but not this one, so the text is updated
        // and the listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, mTextWatcher);
        }
    }
    // writes the edited text back into customField
    private androidx.databinding.InverseBindingListener mTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // customField != null
            boolean customFieldJavaLangObjectNull = false;
            // inputText.getTextString()
            java.lang.String inputTextGetTextString = null;
            // customField
            com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean customField = CustomFieldTextBinding.this.mCustomField;


            // Runs on each text change. The current text is always read, then dropped when no bean
            // is set; otherwise it replaces uiStringValue.
            inputTextGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);

            customFieldJavaLangObjectNull = (customField) != (null);
            if (customFieldJavaLangObjectNull) {




                customField.setUiStringValue(((java.lang.String) (inputTextGetTextString)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps two view ids to slots 2 and 3. The constructor casts slot 2 to AppCompatTextView
        // and slot 3 to TextInputLayout.
        sViewsWithIds.put(2131431012, 2);
        sViewsWithIds.put(2131430976, 3);
    }
}
