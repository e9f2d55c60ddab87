/*
 * Binds a scrollable settings panel with no data variables. mapBindings walks the root's tree into
 * a twenty-slot array: slot 0 holds the NestedScrollView root, and slots 1 to 19 are filled from
 * the id table. The private constructor passes nineteen of those slots to SettingsDialogBinding in
 * a fixed argument order. A dirty-flag word under the instance lock drives the pending state:
 * invalidateAll sets it to 0x1 and requests a rebind, and executeBindings clears it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterPanelBinding2 extends SettingsDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 through 19 with no gaps, so an array length of 20 covers them plus
        // the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428974, 1);
        sViewsWithIds.put(2131428967, 2);
        sViewsWithIds.put(2131428975, 3);
        sViewsWithIds.put(2131432118, 4);
        sViewsWithIds.put(2131432119, 5);
        sViewsWithIds.put(2131431311, 6);
        sViewsWithIds.put(2131431302, 7);
        sViewsWithIds.put(2131431217, 8);
        sViewsWithIds.put(2131427887, 9);
        sViewsWithIds.put(2131428874, 10);
        sViewsWithIds.put(2131431285, 11);
        sViewsWithIds.put(2131427900, 12);
        sViewsWithIds.put(2131428872, 13);
        sViewsWithIds.put(2131429087, 14);
        sViewsWithIds.put(2131431009, 15);
        sViewsWithIds.put(2131427931, 16);
        sViewsWithIds.put(2131427915, 17);
        sViewsWithIds.put(2131427891, 18);
        sViewsWithIds.put(2131427956, 19);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScroll;

    public FilterPanelBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FilterPanelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. The six buttons come from slots 9, 18, 12, 17, 16 and
        // 19, the frames from 13 and 10, and the guidelines from 2, 1 and 3. For example, the view
        // mapped to slot 1 lands as the tenth view argument, a Guideline. Each cast throws
        // ClassCastException if the layout has a different view type at that id.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootScroll = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and any id and value are reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observed local fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
