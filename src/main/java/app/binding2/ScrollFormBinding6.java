/*
 * Finds the views of a form inside a ScrollView and hands them to the superclass as fields. The
 * views are a ConstraintLayout, two TextViews, a FlexboxLayout, an ImageButton, a TextInputLayout
 * and a TextInputEditText. No variables are bound, so executeBindings only clears the dirty flags.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ScrollFormBinding6 extends ChecklistEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private final android.widget.ScrollView mboundView0;

    public ScrollFormBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the ScrollView root at 0 and seven views mapped by id at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScrollFormBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so slot order here, not the id names, decides which superclass
        // field each view fills.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's binding tag; the other views were found through sViewsWithIds.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class uses; executeBindings clears it without touching any
                // view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids for slots 1 to 7. Each slot's cast in the constructor fixes the view type, so for
        // example slot 5 must be an ImageButton and slot 7 a TextInputEditText.
        sViewsWithIds.put(R.id.label_title, 1);
        sViewsWithIds.put(R.id.label_new_item, 2);
        sViewsWithIds.put(R.id.layout_new_item, 3);
        sViewsWithIds.put(R.id.input_layout, 4);
        sViewsWithIds.put(R.id.button_cancel, 5);
        sViewsWithIds.put(R.id.label_category, 6);
        sViewsWithIds.put(R.id.input_category, 7);
    }
}
