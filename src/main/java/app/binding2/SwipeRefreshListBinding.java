/*
 * Data binding for a pull-to-refresh list screen with an included toolbar and an optional empty
 * state, driven by one checked flag. setChecked stores the flag and marks it dirty.
 * executeBindings then reads it into isTablet, passes the inverted value to the toolbar's
 * setShowNavigation, and picks the content top margin from one of two dimension resources. Dirty
 * bits are 0x1 for a toolbar change, 0x2 for the flag and 0x4 for a full invalidate, and the
 * included toolbar binding is run at the end of every pass.
 */
package app.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.recycler.BindingAdapters;


public class SwipeRefreshListBinding extends RefreshListBinding {
    /**
     * Declares one include, the toolbar layout, placed at slot 3 of the seven-slot bindings array
     * and nested under slot 0.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(7);

    static {
        includedLayouts.setIncludes(0,
                new String[]{"layout_tablet_toolbar"},
                new int[]{3},
                new int[]{2131624421});
    }

    /**
     * Maps child view IDs to their slots; slots 0, 1 and 3, absent here, are the root, the content
     * layout and the include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429615, 2);
        sViewsWithIds.put(2131431834, 4);
        sViewsWithIds.put(2131428904, 5);
        sViewsWithIds.put(2131430334, 6);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final ConstraintLayout contentLayout;
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x4 before any binding
     * pass.
     */
    private long dirtyFlags = -1L;

    public SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private SwipeRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 may be absent from the inflated layout, so the empty state binding is created
        // only when that view exists; otherwise null is passed.
        super(bindingComponent, root, 1, (SwipeRefreshLayout) bindings[5], (ToolbarBinding) bindings[3],
                bindings[2] != null ? EmptyStateBinding.bind((View) bindings[2]) : null, (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[4]);
        // Registers the toolbar binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.headerBinding);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 is the toolbar; a change with field id 0 sets bit 0x1 and reports it handled,
     * and other field ids are ignored.
     */
    private boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings rebinds it at the end.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the toolbar as well means a full refresh also redraws the included layout.
        headerBinding.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (59 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass recompute the navigation flag and the margin.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean checked = false;
        // localize variables for thread safety
        boolean isTablet = this.checked;


        float f1 = 0.0f;
        // Bits 0x2 and 0x4 trigger the recompute; a toolbar-only change (0x1) skips it, and only
        // the toolbar is rebound below.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (isTablet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // For example, checked true gives the toolbar false and the first dimension; checked
            // false gives the toolbar true and the second dimension.
            checked = !isTablet;
            // top margin of the content depends on whether a tablet layout is shown
            Resources resources;
            int dimenId;
            if (isTablet) {
                resources = contentLayout.getResources();
                dimenId = 2131166287;
            } else {
                resources = contentLayout.getResources();
                dimenId = 2131166327;
            }
            // getDimension converts the resource value to pixels for the current display metrics.
            f1 = resources.getDimension(dimenId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setShowNavigation(checked);
            BindingAdapters.setMarginTop(this.contentLayout, f1);
        }
        // Runs the toolbar's own pending bindings after this one's, so its new navigation setting
        // is applied in the same pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

}
