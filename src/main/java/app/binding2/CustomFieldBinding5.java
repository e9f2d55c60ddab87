/*
 * Two-way binds a CustomFieldListBean's uiStringValue to a text input. setCustomField stores the
 * bean, sets bit 0x1 and requests a rebind; executeBindings writes the bean's value into
 * inputField, and on a full invalidation (bit 0x2) also installs a text watcher whose listener
 * copies typed text back into the bean. The bean is not observed, so changes made to it elsewhere
 * reach the view only after setCustomField or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class CustomFieldBinding5 extends CustomFieldItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 2 and 3 come from these view ids; slot 1 is found by its binding tag and becomes
        // inputField, and slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.custom_editText, 2);
        viewIds.put(R.id.custom_tlv, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CustomFieldListBean.getUiStringValue()
            //         is CustomFieldListBean.setUiStringValue((java.lang.String) callbackArg_0)
            String uiStringValueInput = TextViewBindingAdapter.getTextString(inputField);
            CustomFieldListBean customField = CustomFieldBinding5.this.mCustomField;
            // Typed text is dropped when no bean is bound.
            if (customField != null) {
                // customField.uiStringValue = uiStringValueInput
                customField.setUiStringValue(uiStringValueInput);
            }
        }
    };
    private long dirtyFlags = -1;

    public CustomFieldBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private CustomFieldBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed. Arguments are slot 1 as the edit text, slot
        // 3 as the input layout and slot 2 as the text view.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[3]
                , (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the same id setCustomField passes to notifyPropertyChanged; any other id returns
        // false.
        if (47 == variableId) {
            setCustomField((CustomFieldListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomField(@Nullable CustomFieldListBean customField) {
        this.mCustomField = customField;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone makes both the text write (mask 0x3) and the watcher install (mask
            // 0x2) run.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Determines if {@link #invalidateAll()} has been called and the binding has not yet been updated to
     * reflect a new state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CustomFieldListBean customField = this.mCustomField;
        java.lang.String uiStringValue = null;

        // A null bean leaves uiStringValue null, and that null is still written to the input
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (customField != null) {
                // read customField.uiStringValue
                uiStringValue = customField.getUiStringValue();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, uiStringValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is added only on full invalidation, so setting a new bean does not add
            // another.
            TextViewBindingAdapter.setTextWatcher(this.inputField,
                    null, null, null, textListener);
        }
    }
}
