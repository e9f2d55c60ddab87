/*
 * Keeps a CourseSettings message in sync with a text input in both directions. setItem stores the
 * item and sets dirty bit 0x1, executeBindings copies getMessage into the input, and the inverse
 * listener writes typed text back with setMessage. The dirtyFlags bits, guarded by
 * synchronized(this), carry the pending work between setters and the rebind pass; bit 0x2 comes
 * only from invalidateAll and is the one that attaches the watcher.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.model2.CourseSettings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CustomFieldBinding9 extends TextFieldBinding4  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Two view ids fill slots 2 and 3 of the mapped array. Slot 0 holds the root and slot 1 is not
     * listed.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(2131431012, 2);
        viewIndexes.put(2131430976, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    private long dirtyFlags = -1;
    // writes the edited text back into the bound item
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInput);
            CourseSettings item = CustomFieldBinding9.this.item;
            // A null item drops the edit, so text typed before setItem is not saved.
            if (item != null) {
                item.setMessage(newText);
            }
        }
    };
    public CustomFieldBinding9(DataBindingComponent bindingComponent, View root) {
        // The 4 passed to mapBindings is the array size, which must cover index 3 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIndexes));
    }

    private CustomFieldBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textInput.setTag(null);
        setRootTag(root);
        // The first pass sees flags 2, so it sets the message text and attaches the watcher once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0x1 with 2, which still passes the 0x3 test for writing
            // the text.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The item is set only for id 47; every other id is reported as not handled.
        if (47 == variableId) {
            setItem((app.model2.CourseSettings) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(app.model2.CourseSettings item) {
        this.item = item;
        synchronized (this) {
            // Setting only 0x1 refreshes the text on the next pass but skips the watcher step,
            // since 0x1 & 0x2 is 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bound item is not observed, so changes made inside it do not trigger a rebind on
        // their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The copy is taken under the lock and the field is zeroed at once, so bits set later
            // wait for the next pass.
            this.dirtyFlags = 0;
        }
        CourseSettings customField = this.item;
        String customFieldUiStringValue = null;

        // Runs for either a new item or a full invalidation. A null item leaves the text value
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (customField != null) {
                // read item.message
                customFieldUiStringValue = customField.getMessage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, customFieldUiStringValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // two-way text listener, attached once
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, textWatcher);
        }
    }
}
