/*
 * Binds a list layout whose nine views have no binding expressions. The constructor fills a
 * nine-slot array, hands slots 1 to 8 to the AssessmentListBinding superclass in that class's
 * parameter order, and keeps the root ConstraintLayout from slot 0. executeBindings only resets
 * the dirty flags, and setVariable accepts every id without storing anything, so the views are
 * driven entirely through the superclass fields.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeListBinding5 extends AssessmentListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps eight view ids to slots 1 to 8, so mapBindings can place each view that is found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428952, 1);
        sViewsWithIds.put(2131428951, 2);
        sViewsWithIds.put(2131428668, 3);
        sViewsWithIds.put(2131428669, 4);
        sViewsWithIds.put(2131430740, 5);
        sViewsWithIds.put(2131430894, 6);
        sViewsWithIds.put(2131428201, 7);
        sViewsWithIds.put(2131430246, 8);
    }

    public SwipeListBinding5(@NonNull DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }


    private SwipeListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[7],
                (CardView) bindings[3],
                (AppCompatTextView) bindings[4],
                (Guideline) bindings[2],
                (Guideline) bindings[1],
                (ProgressBar) bindings[8],
                (AppCompatCheckBox) bindings[5],
                (SwipeRefreshLayout) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, which only clears the flag.
        invalidateAll();
    }


    /**
     * True from construction until the first executeBindings has run.
     */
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
     * Returns true for any id while storing nothing, so setting an unknown variable is never
     * reported.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    /**
     * The reset happens under the same lock that hasPendingBindings reads, so hasPendingBindings
     * reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
