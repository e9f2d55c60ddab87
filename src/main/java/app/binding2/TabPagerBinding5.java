package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a tabs-and-pager layout with no variables. It only passes two guidelines, the tab
 * strip and the pager to the parent.
 */
public class TabPagerBinding5 extends TabsLayoutBinding {

    // Layout references
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Root layout
    private final ConstraintLayout rootLayout;

    // Tracks which bindings need updating
    private long dirtyFlags = -1;

    /* ------------------------------------------------------------------------
     * Static Initialization
     * ------------------------------------------------------------------------ */

    static {
        // Ids map to slots 1 to 4; slot 0 is the ConstraintLayout root.
        viewIds.put(2131428969, 1);
        viewIds.put(2131428971, 2);
        viewIds.put(2131430904, 3);
        viewIds.put(2131432136, 4);
    }

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */

    public TabPagerBinding5(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    /* ------------------------------------------------------------------------
     * Private Constructor
     * ------------------------------------------------------------------------ */

    private TabPagerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindingArrays) {
        // The casts fail if a slot holds another view type, such as a layout change that swaps the
        // pager for a different widget.
        super(bindingComponent,
                root,
                0,
                (Guideline) bindingArrays[1],
                (Guideline) bindingArrays[2],

                // TabLayout
                (TabLayout) bindingArrays[3],

                // Pager
                (ViewPager2) bindingArrays[4]
        );
        // The root's tag is cleared once mapped. setRootTag then attaches this binding to the root
        // view.
        this.rootLayout = (ConstraintLayout) bindingArrays[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Force initial invalidation
        invalidateAll();
    }

    /* ------------------------------------------------------------------------
     * Binding Overrides
     * ------------------------------------------------------------------------ */

    // Checks if any bindings need updating.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. The initial -1 is replaced by 1 in the
            // constructor, and only executeBindings returns it to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks all bindings as dirty to force a refresh.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Explicitly set the dirty flag
            dirtyFlags = 1;
        }
        // Schedule a rebind
        requestRebind();
    }

    // Called when a field changes
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields to observe here
        return false;
    }

    // Handles variable assignment (if applicable)
    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables in this binding, so nothing to handle
        return true;
    }

    
    /**
     * Executes the bindings and clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        // Clear the dirty flags
        synchronized (this) {
            // Nothing is bound, so clearing under the lock is the whole pass. The lock matches the
            // one hasPendingBindings uses.
            dirtyFlags = 0;
        }
    }

}
