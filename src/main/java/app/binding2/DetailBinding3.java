/*
 * Binds a detail summary layout that has no variables. Its seven child views are found by id and
 * passed to the parent class, which holds them; nothing in them is ever set from data. The root
 * LinearLayout is kept in rootLayout7. Dirty tracking still runs, so hasPendingBindings reports
 * true until the first executeBindings pass clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailBinding3 extends ScoreSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the array that mapBindings fills, with slot 0 for the root.
        // For example, R.id.detail_score_list lands in slot 6 and is cast to RecyclerView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_summary_title, 1);
        sViewsWithIds.put(R.id.detail_percentage, 2);
        sViewsWithIds.put(R.id.detailDate, 3);
        sViewsWithIds.put(R.id.detailLocation, 4);
        sViewsWithIds.put(R.id.admission, 5);
        sViewsWithIds.put(R.id.detail_score_list, 6);
        sViewsWithIds.put(R.id.detail_attempt_count, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout7;
    private long dirtyFlags = -1L;

    public DetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order, so slot 6 (the list)
        // comes second. Changing either order means changing the other.
        super (bindingComponent, root, 0,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
            (androidx.recyclerview.widget.RecyclerView) bindings[6],
            (androidx.appcompat.widget.AppCompatTextView) bindings[7],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2],
            (androidx.appcompat.widget.AppCompatTextView) bindings[4],
            (androidx.appcompat.widget.AppCompatTextView) bindings[3],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        // initialize root
        this.rootLayout7 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout7.setTag(null);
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
                // 0x1 is the only bit this class uses; it marks a pass as owed.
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
            // With no values to bind, the pass only clears the flag, so hasPendingBindings turns
            // false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
