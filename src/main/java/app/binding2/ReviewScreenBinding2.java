/*
 * Binds a screen of two text views, a barrier, a ComposeView, a nested scroll host and a
 * RecyclerView, all found through ids mapped to slots 1 to 6, with the root container in slot 0.
 * There are no variables or observables, so executeBindings() only clears the flag that
 * invalidateAll() set in the constructor.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost;

public class ReviewScreenBinding2 extends LearningsDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131431919, 1);
        sViewsWithIds.put(2131431986, 2);
        sViewsWithIds.put(2131427516, 3);
        sViewsWithIds.put(2131428333, 4);
        sViewsWithIds.put(2131430594, 5);
        sViewsWithIds.put(2131430380, 6);
    }

    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    public ReviewScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ReviewScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the slots in a different order: 3 is the barrier, 4 the
        // compose view, 6 the list and 5 the scroll host, then 1 and 2 are the two text views.
        super(bindingComponent, root, 0, (Barrier) bindings[3], (ComposeView) bindings[4], (RecyclerView) bindings[6],
                (NestedScrollableHost) bindings[5], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces the starting value of -1, so exactly one pending pass is
            // recorded.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views, so clearing the flag is the whole bind.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
