/*
 * Maps a LinearLayout root and five id-listed views into a six-slot array and passes the five
 * views to the ListPanelBinding constructor; no variables are bound. The only state is a dirty
 * flag: invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SectionBindingImpl extends ListPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root, so the ids take slots 1 to 5 of the six allocated in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_icon, 1);
        sViewsWithIds.put(R.id.more_button, 2);
        sViewsWithIds.put(R.id.section_title, 3);
        sViewsWithIds.put(R.id.height_header, 4);
        sViewsWithIds.put(R.id.grid_container, 5);
    }

    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with every bit set. The constructor's invalidateAll then sets it to 1, so a rebind is
     * pending right after construction.
     */
    private long mDirtyFlags = -1L;

    public SectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from a fixed slot and cast to the type ListPanelBinding expects,
        // so renumbering an id above means changing its index and cast here together.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (AppCompatTextView) bindings[4], (RecyclerView) bindings[5], (RelativeLayout) bindings[1]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
