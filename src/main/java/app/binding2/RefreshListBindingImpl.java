/*
 * Concrete data binding for a ConstraintLayout list screen that binds no variables. The
 * constructor maps the root and eleven id-listed views into a twelve-slot array and hands the
 * eleven views to the ListContentBinding constructor. executeBindings only clears the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, which is set to 1 to
 * request a pass and reset to 0 when the pass runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListBindingImpl extends ListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 11 because mapBindings stores the root in slot 0. Adding an
        // entry means raising the array size of 12 in the constructor to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_line, 1);
        sViewsWithIds.put(R.id.end_line, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.clear_filter, 4);
        sViewsWithIds.put(R.id.empty_icon, 5);
        sViewsWithIds.put(R.id.empty_title, 6);
        sViewsWithIds.put(R.id.empty_details, 7);
        sViewsWithIds.put(R.id.emptyLayout, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.rvContent, 10);
        sViewsWithIds.put(R.id.search_result, 11);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot number, and their order follows the ListContentBinding
        // constructor rather than the list above. Changing an id's slot means changing the index
        // and cast at its position here together.
        super(bindingComponent, root, 0, (CardView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[7], (Guideline) bindings[2], (Guideline) bindings[1], (ProgressBar) bindings[11], (RecyclerView) bindings[10], (ConstraintLayout) bindings[5], (AppCompatEditText) bindings[6], (AppCompatCheckBox) bindings[8], (SwipeRefreshLayout) bindings[9]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No expressions are bound, so a pass only resets the flag that hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
