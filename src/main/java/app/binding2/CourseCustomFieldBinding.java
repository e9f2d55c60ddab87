/*
 * Binds a CustomFieldListBean's UI string both ways to a text input. setCustomField stores the
 * bean and sets dirty bit 0x1, executeBindings later copies getUiStringValue into the input, and
 * the inverse listener writes each edit back through setUiStringValue. dirtyFlags is the state
 * shared between setters and the rebind pass, guarded by synchronized(this). Bit 0x2 marks a full
 * invalidation, and only a pass with that bit attaches the text watcher.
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
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean;

public class CourseCustomFieldBinding extends CustomFieldBinding7  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps two view ids to slots 2 and 3 of the array that mapBindings fills. Slot 0 is the root,
     * and slot 1 has no entry here.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(2131431012, 2);
        viewIndexes.put(2131430976, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set (-1) until invalidateAll in the constructor narrows it to 2.
     */
    private long dirtyFlags = -1;
    // writes the edited text back into the bound custom field
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInput);
            CustomFieldListBean customField = CourseCustomFieldBinding.this.customField;
            // With no field bound yet, the typed text is not stored anywhere.
            if (customField != null) {
                customField.setUiStringValue(newText);
            }
        }
    };
    public CourseCustomFieldBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 4 slots, matching the indexes 0 to 3 read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIndexes));
    }

    private CourseCustomFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[3]
                , (AppCompatTextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags on the root and on the input are cleared after mapBindings has run over the tree.
        this.rootLayout.setTag(null);
        this.textInput.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 2, so the first executeBindings both writes the text and attaches
        // the watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 if it is checked before
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 is replaced by 2. The text is
            // still written, because executeBindings tests 0x3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (47 == variableId) {
            setCustomField((com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomField(com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean customField) {
        this.customField = customField;
        synchronized (this) {
            // Only bit 0x1 is added, so the next pass rewrites the text without attaching the
            // watcher again. For example, flags 0 become 1, and 1 & 0x2 is 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomFieldListBean customField = this.customField;
        String customFieldUiStringValue = null;

        // 0x3 covers both a new field (0x1) and a full invalidation (0x2). When the field is null,
        // the input is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (customField != null) {
                // read customField.uiStringValue
                customFieldUiStringValue = customField.getUiStringValue();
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
