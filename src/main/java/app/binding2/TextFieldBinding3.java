/*
 * Two-way binds a CourseSettings message to a text input: setItem stores the model and sets bit
 * 0x1, and executeBindings writes getMessage into input. A full invalidation (bit 0x2) also
 * installs a text watcher whose listener passes typed text to setMessage. The model is not
 * observed, so message changes made elsewhere appear only after setItem or invalidateAll.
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

import app.model2.CourseSettings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextFieldBinding3 extends InputFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 2 and 3 come from these view ids; slot 1 is found by its binding tag and becomes
        // input, and slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.custom_editText, 2);
        viewIds.put(R.id.custom_tlv, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of CourseSettings.getMessage()
            //         is CourseSettings.setMessage((java.lang.String) callbackArg_0)
            String uiStringValueInput = TextViewBindingAdapter.getTextString(input);
            CourseSettings customField = TextFieldBinding3.this.item;
            // Typed text is dropped when no item is bound.
            if (customField != null) {
                customField.setMessage(uiStringValueInput);
            }
        }
    };
    private long dirtyFlags = -1;

    public TextFieldBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private TextFieldBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed. Arguments are slot 1 as the edit text, slot
        // 3 as the input layout and slot 2 as the text view.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[3]
                , (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 47 is the same id setItem passes to notifyPropertyChanged; any other id returns false.
        if (47 == variableId) {
            setItem((CourseSettings) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CourseSettings item) {
        this.item = item;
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

        CourseSettings customField = this.item;
        String uiStringValue = null;

        // A null item leaves uiStringValue null, and that null is still written to the input
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (customField != null) {
                // read item.message
                uiStringValue = customField.getMessage();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.input, uiStringValue);
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is added only on full invalidation, so setting a new item does not add
            // another.
            TextViewBindingAdapter.setTextWatcher(this.input,
                    null, null, null, textListener);
        }
    }
}
