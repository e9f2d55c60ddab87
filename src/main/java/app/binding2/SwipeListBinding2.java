/*
 * Binds a layout of 19 views into the fields of SpcResultsBinding with no data at all: it declares
 * no variables and watches no observables, so a rebind only clears the dirty flags. Views found by
 * id through sViewsWithIds fill slots 3 to 18, and slot 2, when present, is wrapped in a
 * ProgressStepsBinding kept in mIncludedLayout. Because invalidateAll sets a nonzero flag,
 * hasPendingBindings stays true from construction until the first executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwipeListBinding2 extends SpcResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431888, 3);
        sViewsWithIds.put(2131427715, 4);
        sViewsWithIds.put(2131427854, 5);
        sViewsWithIds.put(2131430614, 6);
        sViewsWithIds.put(2131428095, 7);
        sViewsWithIds.put(2131430601, 8);
        sViewsWithIds.put(2131430882, 9);
        sViewsWithIds.put(2131430427, 10);
        sViewsWithIds.put(2131430424, 11);
        sViewsWithIds.put(2131429495, 12);
        sViewsWithIds.put(2131429997, 13);
        sViewsWithIds.put(2131429583, 14);
        sViewsWithIds.put(2131428094, 15);
        sViewsWithIds.put(2131429732, 16);
        sViewsWithIds.put(2131431519, 17);
        sViewsWithIds.put(2131429731, 18);
    }

    @Nullable
    private final ProgressStepsBinding mIncludedLayout;
    private long mDirtyFlags = -1L;

    public SwipeListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private SwipeListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change; the first view
        // argument to the superclass is null.
        super(bindingComponent, view, 0, null, (android.widget.ToggleButton) bindings[4], (android.widget.ToggleButton) bindings[5], (android.widget.FrameLayout) bindings[15], (android.widget.EditText) bindings[7], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[0], (android.widget.FrameLayout) bindings[18], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[13], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[11], (com.garrinix.spc.page.renderer.SPCScrollView) bindings[10], (android.widget.Button) bindings[8], (android.widget.LinearLayout) bindings[6], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[3]);
        this.SPCFooterView.setTag(null);
        // Slot 2 is optional: when mapBindings found no view there, mIncludedLayout stays null.
        this.mIncludedLayout = (Object) bindings[2] != null ? ProgressStepsBinding.bind((View) bindings[2]) : null;
        this.SPCSidebarView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings has nothing to choose between; it only has
            // to keep hasPendingBindings true until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is the whole rebind, and it makes hasPendingBindings false
        // again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
