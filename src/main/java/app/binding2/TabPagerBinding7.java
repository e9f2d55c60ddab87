/*
 * Data binding for a ConstraintLayout holding two guidelines, a TabLayout and a ViewPager. It
 * passes these four views to the superclass and keeps the root for itself. There are no variables
 * and no observed fields. invalidateAll sets one dirty bit, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding7 extends TabPagerBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 hold the start guideline, end guideline, tab layout and view pager. Slot 0
        // is the root and is not listed.
        sViewsWithIds.put(R.id.edge_start, 1);
        sViewsWithIds.put(R.id.edge_end, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;
    public TabPagerBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabPagerBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. The two Guideline arguments share a
        // type, so swapping slots 1 and 2 would compile and bind the wrong edges.
        super(bindingComponent, root, 0
                , (Guideline) bindings[1]
                , (Guideline) bindings[2]
                , (TabLayout) bindings[3]
                , (ViewPager) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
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
        // Accepts any variable ID and reports true without storing a value.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here depends on data, so clearing the bit is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
