/*
 * Binds a layout with a TabLayout and a ViewPager2 and no variables. mapBindings puts the root and
 * the two views into a three-slot array, and the constructor passes the tab layout and the pager
 * to TabsPagerBinding. It then tags the root with this binding and schedules a pass that only
 * clears the dirty flag. Linking the tabs to the pager is left to code outside this class.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabsBinding2 extends TabsPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 holds the tab layout and slot 2 the pager, matching the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tabs_tab_layout, 1);
        sViewsWithIds.put(R.id.layout_tabs_pager, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TabsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root, 0,
            (com.google.android.material.tabs.TabLayout) bindings[1],
            (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
        // initialize root
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until the pass runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // No value is bound, so the pass ends once the flag is cleared.
            this.dirtyFlags = 0;
        }
    }
}
