/*
 * Two-way binds a registration custom field's uiStringValue to a text input: executeBindings
 * writes the value into the input, and inputChangeListener writes each edit back. setItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings then reads and clears those
 * bits under the lock before touching the input. The text watcher carrying the listener is
 * installed only on passes with bit 0x2, which is set by invalidateAll.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RegistrationCustomFieldBinding extends databinding.RegistrationFieldBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two views without binding tags are found by id and placed in slots 2 and 3. Slot 0, the
        // root, and slot 1, the input, come from tags.
        sViewsWithIds.put(2131431012, 2);
        sViewsWithIds.put(2131430976, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener inputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.uiStringValue
            //         is item.setUiStringValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textInput);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField item = mItem;

            // Reads mItem at edit time. With no item bound, the typed text stays only in the view.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setUiStringValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public RegistrationCustomFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RegistrationCustomFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textInput.setTag(null);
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
        // 47: binding variable id of the item
        if (47 == variableId) {
            setItem((com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField item) {
        // Raises 0x1, which refreshes the text but does not reinstall the watcher. The watcher
        // reads mItem on each edit, so it still follows the new item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes made to it elsewhere show only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.uiStringValue
        java.lang.String itemUiStringValue = null;
        // item
        com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel.CustomField item = mItem;

        // A null item leaves itemUiStringValue null, and the input then shows empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                itemUiStringValue = item.getUiStringValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter returns early when the new text matches what the view already shows.
            // This keeps a value that was just written back from resetting the text and cursor
            // while the user types.
            TextViewBindingAdapter.setText(this.textInput, itemUiStringValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the after-change hook is live, through inputChangeListener; the three explicit
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.textInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
