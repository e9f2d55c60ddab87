/*
 * Data binding for a scrolling list layout that declares no variables, built on
 * ListScreenBinding4. Only three slots exist, so the superclass receives null for its remaining
 * constructor arguments. Binding passes only clear the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollListBinding extends ListScreenBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.scrollView, 1);
        ScrollListBinding.sViewsWithIds.put(R.id.title, 2);
    }
    
    public ScrollListBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: slot 0 is the tagged root ScrollView, and slots 1 and 2 come from the IDs
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, ScrollListBinding.sIncludes, ScrollListBinding.sViewsWithIds));
    }
    
    private ScrollListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Five superclass arguments are null, so the matching fields stay null in this variant,
        // and code that uses them must check for null.
        super(bindingComponent, root, 0, null, null, (RecyclerView)bindings[1], null, null, (ScrollView)bindings[0], null, (TextView)bindings[2]);
        this.scrollView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 so that hasPendingBindings reports true until the scheduled pass clears
            // it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
