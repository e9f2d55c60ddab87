/*
 * Data binding for a list screen whose root is a ScrollView holding a RecyclerView and a TextView.
 * The class passes null for the superclass's other five views. There are no variables and no
 * observed fields. A single dirty bit is set by invalidateAll and cleared by executeBindings,
 * which writes nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollListBinding2 extends ListScreenBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps the recycler to slot 1 and the text view to slot 2. Slot 0 is the root and is not
        // listed.
        sViewsWithIds.put(R.id.feed_list_recycler, 1);
        sViewsWithIds.put(R.id.textblock_empty_listpage, 2);
    }

    private long mDirtyFlags = -1;
    public ScrollListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ScrollListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed as the superclass's ScrollView, so scrollView below is the
        // root itself. Callers that read the superclass fields passed as null get null with this
        // layout.
        super(bindingComponent, root, 0
                , null
                , null
                , (RecyclerView) bindings[1]
                , null
                , null
                , (ScrollView) bindings[0]
                , null
                , (TextView) bindings[2]
        );
        // Only the root's tag is cleared, because the two other views are found through
        // sViewsWithIds.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) { return true; } } return false; }

    @Override
    public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any variable ID and stores nothing.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so a pass only clears the dirty bit and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
