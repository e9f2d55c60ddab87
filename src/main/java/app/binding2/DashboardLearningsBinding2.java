/*
 * Connects a dashboard layout's views to the fields declared in DashboardLearningsBinding by
 * locating them by id, with no variables to bind. The public constructor has mapBindings walk the
 * root and fill an 11-slot array. The private constructor passes slots 1–10 to the superclass,
 * keeps slot 0 as the root layout, then schedules a rebind. After that the dirty flag moves
 * between 1 (set by invalidateAll) and 0 (cleared by executeBindings), and hasPendingBindings
 * reports only that flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.dashboard.dashboardRebuild.learnings.NestedScrollableHost;

public class DashboardLearningsBinding2 extends DashboardLearningsBinding {

    /**
     * No variables feed the views, so a pass only clears the pending flag; the lock pairs with the
     * one in invalidateAll and hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Accepts any variable id without storing the value and reports it as handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Null because mapBindings is given no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns: slots 1–10 here, with slot 0
     * kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428830, 1);
        sViewsWithIds.put(2131431919, 2);
        sViewsWithIds.put(2131431986, 3);
        sViewsWithIds.put(2131430594, 4);
        sViewsWithIds.put(2131430380, 5);
        sViewsWithIds.put(2131430656, 6);
        sViewsWithIds.put(2131431920, 7);
        sViewsWithIds.put(2131431987, 8);
        sViewsWithIds.put(2131430595, 9);
        sViewsWithIds.put(2131430390, 10);
    }

    /**
     * Starts at -1 so the binding reads as pending from construction; the constructor's
     * invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout3;

    public DashboardLearningsBinding2(final DataBindingComponent bindingComponent, final View root) {
        // 11 is the array length: the root plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, DashboardLearningsBinding2.sIncludes, DashboardLearningsBinding2.sViewsWithIds));
    }

    private DashboardLearningsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The superclass takes the views in its own parameter order, so the slots are passed out
        // of sequence. Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) array[1], (RecyclerView) array[5], (RecyclerView) array[10], (NestedScrollableHost) array[4], (NestedScrollableHost) array[9], (ConstraintLayout) array[6], (AppCompatTextView) array[2], (AppCompatTextView) array[7], (AppCompatTextView) array[3], (AppCompatTextView) array[8]);
        this.rootLayout3 = (ConstraintLayout) array[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root.
        this.rootLayout3.setTag((Object) null);
        this.setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
