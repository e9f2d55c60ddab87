/*
 * Shows a registration question's uiStringValue in nameInput and writes user edits back to it.
 * setCustomField stores the field and sets dirty bit 0x1. invalidateAll sets 0x2. executeBindings
 * refreshes the text for either bit and attaches the watcher only for 0x2. The watcher writes to
 * whichever customField is current when the text changes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel;

public class RegistrationQuestionBinding extends CustomFieldBinding11 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reads the text and the current customField at each change. Nothing is written while
     * customField is null.
     */
    private InverseBindingListener nameInputandroidTextAttrTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // nameInputProxy.getText()
                String nameInputProxyGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
                // nameInputProxy.getText() != null
                boolean nameInputProxyJavaLangObjectNull = false;


                // A null text from getTextString is passed on as null rather than as an empty
                // string.
                nameInputProxyJavaLangObjectNull = (nameInputProxyGetText) != (null);
                // nameInputProxy != null
                boolean nameInputProxyJavaLangObjectNull1 = false;
                // nameInputProxy
                RegistrationQuestionsModel.CustomField nameInputProxy = customField;

                nameInputProxyJavaLangObjectNull1 = (nameInputProxy) != (null);
                if (nameInputProxyJavaLangObjectNull1) {




                    nameInputProxy.setUiStringValue(((nameInputProxyJavaLangObjectNull) ? (nameInputProxyGetText) : (null)));
                }
            }
        };

    /**
     * -1 marks everything pending until the constructor's invalidateAll() sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Gives these two ids the fixed slots 2 and 3, which the constructor casts to the layout
        // and the label.
        sViewsWithIds.put(2131431012, 2);
        sViewsWithIds.put(2131430976, 3);
    }

    public RegistrationQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, nameInput, and the two views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private RegistrationQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means customField is never observed. Only setCustomField or
        // invalidateAll can cause a rebind.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment discards pending bits. 0x2 alone still matches both masks in executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registered slots exist, so there are never field changes to handle.
        return false;
    }




    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted. The rest return false and leave the binding unchanged.
        if (47 == variableId) {
            setCustomField((RegistrationQuestionsModel.CustomField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomField(@Nullable RegistrationQuestionsModel.CustomField CustomField) {
        // Unlike a registered variable, changes inside this object after it is set do not update
        // the view until the next rebind.
        this.customField = CustomField;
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
        // customField
        RegistrationQuestionsModel.CustomField customField = this.customField;
        // customField.uiStringValue
        String customFieldUiStringValue = null;

        // For example, setCustomField alone gives a dirty value of 0x1. The value is read and set,
        // but the watcher step under 0x2 is skipped. A null customField gives null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (customField != null) {
                    // read customField.uiStringValue
                    customFieldUiStringValue = customField.getUiStringValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, customFieldUiStringValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind, so the watcher is added once per invalidateAll().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrTextAttrChanged);
        }
    }
}
