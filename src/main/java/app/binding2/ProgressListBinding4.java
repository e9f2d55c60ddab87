/*
 * Data binding for a list layout that declares no variables. The constructor maps seven view
 * slots, passes six of them to the LoadingListBinding superclass, keeps the root ConstraintLayout
 * in a private field and schedules a first pass. Each executeBindings pass only clears the dirty
 * flags, since nothing in the layout depends on data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class ProgressListBinding4 extends LoadingListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at construction. The constructor's invalidateAll sets this to 1, and each
     * binding pass resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mainLayout;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.main_SearchFilter, 1);
        ProgressListBinding4.sViewsWithIds.put(R.id.guideline_start, 2);
        ProgressListBinding4.sViewsWithIds.put(R.id.guideline_end, 3);
        ProgressListBinding4.sViewsWithIds.put(R.id.filter_IFilter, 4);
        ProgressListBinding4.sViewsWithIds.put(R.id.filter_CardIcon, 5);
        ProgressListBinding4.sViewsWithIds.put(R.id.filter_CtvHighlightedByMe, 6);
    }
    
    public ProgressListBinding4(final DataBindingComponent bindingComponent, final View root) {
        // Seven slots: slot 0 is the tagged root, and slots 1 to 6 come from the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, ProgressListBinding4.sIncludes, ProgressListBinding4.sViewsWithIds));
    }
    
    private ProgressListBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes slots 1 to 6 in the superclass's positional order. The next statement keeps slot
        // 0 as mainLayout and clears the tag that mapBindings used to identify it.
        super(bindingComponent, root, 0, (MaterialButton)bindings[5], (ConstraintLayout)bindings[4], (Guideline)bindings[3], (Guideline)bindings[2], (ProgressBar)bindings[6], (RecyclerView)bindings[1]);
        (this.mainLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as set, although nothing is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules a later executeBindings pass rather than running it inline.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
