/*
 * Wires a scrollable form. The constructor maps fifteen views, passes fourteen of them and one
 * null to EditableFieldsBinding, keeps the ScrollView root, and schedules a first pass in which
 * executeBindings applies the single binding expression. Dirty state lives in one flag bit that
 * invalidateAll sets and each pass clears at its start.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import app.status.StatusLookup;

/**
 * A form binding with no variables. Its only bound value is the maximum length of secondInput,
 * taken from StatusLookup's default code.
 */
public class ScrollFormBinding extends EditableFieldsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 14 come from ids. Slot 1 has no entry, so mapBindings finds that view by its
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429404, 2);
        sViewsWithIds.put(2131429413, 3);
        sViewsWithIds.put(2131429403, 4);
        sViewsWithIds.put(2131429402, 5);
        sViewsWithIds.put(2131429416, 6);
        sViewsWithIds.put(2131429408, 7);
        sViewsWithIds.put(2131429407, 8);
        sViewsWithIds.put(2131429426, 9);
        sViewsWithIds.put(2131429420, 10);
        sViewsWithIds.put(2131429419, 11);
        sViewsWithIds.put(2131429425, 12);
        sViewsWithIds.put(2131429424, 13);
        sViewsWithIds.put(2131430448, 14);
    }
    // views
    private final android.widget.ScrollView scrollView;

    // internal members
    private long mDirtyFlags = -1L;

    public ScrollFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScrollFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eleventh superclass parameter is null, so that field stays null for this layout.
        // Slot 1, the tagged edit field, is the seventh argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Only this field and the root were located by tag, so only they get their tag cleared.
        this.secondInput.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable )  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means an invalidateAll running
        // concurrently sets the bit again for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the length is reapplied once per invalidate and at no
        // other time.
        if ((dirtyFlags & 0x1L) != 0) {
                // The value is read here, not cached, so the limit reflects StatusLookup at the
                // time of the pass. For example, a default code of 40 limits secondInput to 40
                // characters.
                androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.secondInput, StatusLookup.INSTANCE.getDefaultCode());
        }
    }
}
