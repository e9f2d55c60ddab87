/*
 * Binds a layout with no variables: a ScrollView root and an inner LinearLayout, both handed to
 * the superclass as fields. A rebinding pass only clears the dirty flags, so hasPendingBindings is
 * false after the first pass until invalidateAll runs again.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ScrollContainerBinding extends ScrollFormBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public ScrollContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root ScrollView at 0 and the LinearLayout found by id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScrollContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            );
        this.scrollView.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id that fills slot 1, which the constructor passes to the superclass as the
        // LinearLayout.
        sViewsWithIds.put(R.id.layout_list, 1);
    }
}
