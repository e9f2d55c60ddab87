/*
 * Binds a form layout whose only expression sets a maximum input length on the second editable
 * field, taken from StatusLookup's default code. The binding observes nothing and takes no
 * variables, so bit 1 is its only dirty flag. invalidateAll sets that bit, both in the constructor
 * and on each later call, and executeBindings clears the mask and applies the length again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.status.StatusLookup;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ExamFormBinding extends EditableFieldsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen child views are found by id alone. Slot 1 holds the expression-bound input and slot
     * 0 the root, giving 15 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ScrollView rootScroll;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.del_title, 2);
        sViewsWithIds.put(R.id.delete_view, 3);
        sViewsWithIds.put(R.id.del_msg, 4);
        sViewsWithIds.put(R.id.del_cancel, 5);
        sViewsWithIds.put(R.id.del_btn, 6);
        sViewsWithIds.put(R.id.rename_title, 7);
        sViewsWithIds.put(R.id.rename_btn, 8);
        sViewsWithIds.put(R.id.rename_view, 9);
        sViewsWithIds.put(R.id.ren_btn, 10);
        sViewsWithIds.put(R.id.ren_cancel, 11);
        sViewsWithIds.put(R.id.delete_ftd_view, 12);
        sViewsWithIds.put(R.id.del_ftd_cancel, 13);
        sViewsWithIds.put(R.id.del_msg_options, 14);
    }

    public ExamFormBinding(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private ExamFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked. The null argument leaves
        // that superclass view field null.
        super(component, root, 0,
                (AppCompatTextView) bindings[5],
                (LinearLayout) bindings[4],
                (AppCompatTextView) bindings[2],
                (AppCompatEditText) bindings[8],
                (AppCompatTextView) bindings[7],
                (LinearLayout) bindings[3],
                (AppCompatEditText) bindings[1],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[11],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[9],
                (AppCompatTextView) bindings[13],
                (LinearLayout) bindings[12],
                null,
                (AppCompatTextView) bindings[14]);

        // Clears the tags on the bound input and on the root before setRootTag ties this binding
        // to the root.
        secondInput.setTag(null);
        rootScroll = (ScrollView) bindings[0];
        rootScroll.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldIndex) {
        // Returns false because no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and returns true without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot-and-clear happens under the lock, so a concurrent invalidateAll is seen
            // either in this pass or in the next one.
            this.dirtyFlags = 0L;
        }

        long _nullCheck = dirtyFlags & 1L;
        if (_nullCheck != 0L) {
            // Applies the StatusLookup default code as the input's maximum length each time bit 1
            // is set, that is after every invalidateAll.
            TextViewBindingAdapter.setMaxLength(this.secondInput, StatusLookup.INSTANCE.getDefaultCode());
        }
    }
}
