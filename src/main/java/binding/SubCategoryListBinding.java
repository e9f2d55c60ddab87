/*
 * Binding for a root FrameLayout that holds a RecyclerView. Construction maps two slots, passes
 * the list to ListItemBinding2, keeps the root in rootView and requests a first rebind. That
 * rebind only clears the dirty flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ListItemBinding2;
import com.garrinix.spc.R;

/**
 * Binds layout/sub_category_list_fragment.xml: the list of CategoryPickerFragment in a root FrameLayout. It has no
 * variables and no bound expressions.
 */
public class SubCategoryListBinding extends ListItemBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places the view with id recyclerView in slot 1. That is why mapBindings is asked for two
        // slots and the constructor casts bindings[1] to RecyclerView.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final FrameLayout rootView;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SubCategoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubCategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootView = (FrameLayout) bindings[0];
        // Only the root's tag is reset here; slot 1 comes from the id map.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
