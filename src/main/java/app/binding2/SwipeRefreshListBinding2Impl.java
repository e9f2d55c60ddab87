/*
 * Wires the page list screen. A static table maps view ids and the two empty-state layouts to
 * slots. The constructor hands those views and the two included bindings to the parent, and each
 * pass runs the included bindings. Dirty flags track each include apart from a full rebind.
 * hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings all pass through to
 * both included bindings, so they stay in step with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.BR;
import com.garrinix.spc.R;
import com.garrinix.spc.customviews.MultiSwipeRefreshLayout;

/**
 * Binds fragment_tabbed (a workspace's page list): the header image, the sort spinner, the
 * refreshable list and, over it, the two empty states (no popular pages, no new pages) included
 * under slot 1. No variable changes a view.
 */
public class SwipeRefreshListBinding2Impl extends SwipeRefreshListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 the FrameLayout holding the includes, 2 and 3 the included
        // bindings, and 4 to 7 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both layouts are included inside slot 1; their bindings land in slots 2 and 3 in the
        // order of the names.
        sIncludes.setIncludes(1,
                new String[]{"no_populer_pages", "no_whatsnew_pages"},
                new int[]{2, 3},
                new int[]{R.layout.no_populer_pages, R.layout.no_whatsnew_pages});
        // These views are found by id rather than by binding tag, and each gets the fixed slot
        // that the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 4);
        sViewsWithIds.put(R.id.sort_spinner, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Bits: 0x1 popular-pages include, 0x2 new-pages include, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public SwipeRefreshListBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Besides finding views, mapBindings fills slots 2 and 3 with the bindings of the included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshListBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, 0 and 1, which onFieldChange maps to bits 0x1 and 0x2.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (TextCardBindingBase) bindings[2]
                , (TextItemBinding) bindings[3]
                , (Spinner) bindings[5]
                , (MultiSwipeRefreshLayout) bindings[6]
                , (RecyclerView) bindings[7]);
        // Links each included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the mapping tags on the two bound layouts above and links this binding to the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending if this binding's own flags are set or either include still has work. The lock
        // is released before the includes are asked.
        return toolbarLayout.hasPendingBindings() || emptyLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind; only onFieldChange sets the include bits.
            mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so the next pass redraws them even when their own
        // state is unchanged.
        toolbarLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the includes observe LiveData under the same owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) on field 0 or 1 count. Any other id is reported as
        // no change.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Field 0 sets 0x1 and field 1 sets 0x2; for example, a change on field 1 turns flags
            // 0x0 into 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        // Returning true asks the framework to schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // executeBindingsOn runs each include's pending pass inside this one, so both bind in the
        // same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(emptyLayout);
    }
}
