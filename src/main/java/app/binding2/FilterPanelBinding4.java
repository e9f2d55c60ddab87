/*
 * Binds a layout whose eight views carry no binding expressions. The constructor fills an
 * eight-slot array, passes slots 1 to 7 to the ScoreSummaryBinding superclass and keeps the root
 * LinearLayout from slot 0. The dirty-flag methods follow the data binding contract, but
 * executeBindings only resets the flags, and setVariable stores nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FilterPanelBinding4 extends ScoreSummaryBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps seven view ids to slots 1 to 7, so mapBindings can place each view that is found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout4;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets the single full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429450, 1);
        sViewsWithIds.put(2131431175, 2);
        sViewsWithIds.put(2131431214, 3);
        sViewsWithIds.put(2131431208, 4);
        sViewsWithIds.put(2131431235, 5);
        sViewsWithIds.put(2131430380, 6);
        sViewsWithIds.put(2131431124, 7);
    }

    public FilterPanelBinding4(@NonNull DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    private FilterPanelBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5]
        );
        this.rootLayout4 = (LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first requested pass runs and then clears the flag.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }


    /**
     * Returns true for every id, including unknown ones, and keeps no value, so the result cannot
     * tell a caller whether a variable exists.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    /**
     * No view is updated; the pass only resets the flags under the lock, after which
     * hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
