/*
 * Binds a settings dialog layout held in a NestedScrollView. The constructor locates thirteen
 * views by id, passes twelve of them to SettingsDialogBinding in that class's parameter order with
 * null for seven parameters, keeps the scroll view, and schedules a first pass. With no variables,
 * every pass only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

public class FormBinding2 extends SettingsDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve id entries cover slots 1 to 12 once each. Slot 0, the root scroll view, needs
        // none, so the array size below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431311, 1);
        sViewsWithIds.put(2131431302, 2);
        sViewsWithIds.put(2131431217, 3);
        sViewsWithIds.put(2131427887, 4);
        sViewsWithIds.put(2131431285, 5);
        sViewsWithIds.put(2131427900, 6);
        sViewsWithIds.put(2131429087, 7);
        sViewsWithIds.put(2131431009, 8);
        sViewsWithIds.put(2131427931, 9);
        sViewsWithIds.put(2131427915, 10);
        sViewsWithIds.put(2131427891, 11);
        sViewsWithIds.put(2131427956, 12);
    }
    // views
    private final androidx.core.widget.NestedScrollView scrollView;

    // internal members
    private long mDirtyFlags = -1L;

    public FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the first button parameter is slot 4 and the last
        // text view is slot 1. The seven null arguments leave those superclass fields null for
        // this binding, so code using them must allow for null.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , null
            , null
            , null
            , null
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , null
            , null
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the layout tag read while mapping. setRootTag then attaches this binding to the
        // root so it can be found again from the view.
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
        // requestRebind schedules executeBindings instead of running it, so hasPendingBindings
        // reports true until that pass clears the flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
