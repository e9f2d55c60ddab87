/*
 * Binds two booleans to the visibility of two RecyclerViews: expanded shows or hides listView and
 * loading shows or hides secondaryList. Dirty bits are 1 for loading, 2 for expanded and 4 for a
 * full rebind. Each setter stores its value, sets its bit and requests a rebind, and
 * executeBindings updates only the view whose bit, or the full-rebind bit, is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.recycler.BindingAdapters;

public class SwitchPanelBinding extends ListScreenBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 5 are found by id; slots 1 and 2 are the two RecyclerViews bound by
        // expressions, whose tags the constructor clears.
        sViewsWithIds.put(R.id.switch_list, 3);
        sViewsWithIds.put(R.id.settings_panel, 4);
        sViewsWithIds.put(R.id.toggle_panel_button, 5);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SwitchPanelBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: slot 0 for the root, 1 and 2 for the tagged lists, and 3 to 5 from the ids
        // above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SwitchPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[2]
                , (NestedScrollView) bindings[3]
                , (RecyclerView) bindings[1]);

        this.listView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryList.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;

        if (104 == variableId) {
            // The cast unboxes to a primitive, so passing null for either id throws
            // NullPointerException.
            setLoading((Boolean) variable);
            variableSet = true;
        } else if (103 == variableId) {
            setExpanded((Boolean) variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void setExpanded(final boolean Expanded) {
        this.expanded = Expanded;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean Loading) {
        this.loadingEnabled = Loading;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The fields are read after the flags were cleared, so a setter that runs concurrently
        // sets its bit again and its change is picked up on the next pass.
        boolean loading = loadingEnabled;
        boolean expanded = this.expanded;

        // Mask 5 is loading or full rebind and mask 6 is expanded or full rebind; after
        // setExpanded(true) alone the flags are 2, so expandedFlag is 2, loadingFlag is 0, and
        // only listView is touched.
        long loadingFlag = dirtyFlags & 5L;
        long expandedFlag = dirtyFlags & 6L;

        if ((expandedFlag != 0L)) {
            BindingAdapters.setVisible(this.listView, expanded);
        }

        if ((loadingFlag != 0L)) {
            BindingAdapters.setVisible(this.secondaryList, loading);
        }
    }
}
