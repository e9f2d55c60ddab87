package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables. It only passes the views it finds to the parent, so
 * executing it just clears the dirty state.
 */
public class CourseRowBinding extends SkillRowBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Views
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Container layout
    private final LinearLayout rootLayout;

    // Tracks which bindings need updating
    private long dirtyFlags = -1;


    static {
        // Each entry maps a view id to its slot in the array returned by mapBindings. Slot 0 is
        // the root, so mapped slots start at 1.
        viewIds.put(2131430622, 1);
        viewIds.put(2131430625, 2);
        viewIds.put(2131430628, 3);
        viewIds.put(2131430634, 4);
        viewIds.put(2131430631, 5);
        viewIds.put(2131430623, 6);
        viewIds.put(2131430626, 7);
        viewIds.put(2131430629, 8);
        viewIds.put(2131430635, 9);
        viewIds.put(2131430632, 10);
    }

    // Constructor
    public CourseRowBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: the root in slot 0 plus the ten mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    /* ------------------------------------------------------------------------
     * Private Constructor
     * ------------------------------------------------------------------------ */

    private CourseRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindingArrays) {

        // Slots go in pairs for each view kind (1 and 6, 2 and 7, and so on). Null fills each
        // parent parameter this layout has no view for, and the casts fail if a slot holds another
        // view type.
        super(bindingComponent,
                root,
                0,
                null,
                (ImageView) bindingArrays[2],
                (ImageView) bindingArrays[7],
                null,

                // Relative layouts
                (RelativeLayout) bindingArrays[1],
                (RelativeLayout) bindingArrays[6],
                null,

                // Views
                (View) bindingArrays[3],
                (View) bindingArrays[8],
                null,

                // Text views
                (AppCompatTextView) bindingArrays[5],
                (AppCompatTextView) bindingArrays[10],
                null,
                (AppCompatTextView) bindingArrays[4],
                (AppCompatTextView) bindingArrays[9]
        );

        // The root's tag is cleared once the root has been mapped. setRootTag then attaches this
        // binding to the root view.
        this.rootLayout = (LinearLayout) bindingArrays[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Runs last so every field is assigned before a rebind can be scheduled. It replaces the
        // initial -1 with 1, and any nonzero value counts as pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables in this binding
        return true;
    }

    /**
     * Checks if any bindings need updating.
     * @return true if bindings need to be executed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bindings as dirty to force a refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;  // Set dirty flag to indicate invalidation
        }
        requestRebind();  // Schedule a rebind
    }

    /**
     * Called when a field changes.
     * @return false, since no fields are tracked
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields to observe, so return false
        return false;
    }

    /**
     * Executes the bindings and clears the dirty flags.
     */

    @Override
    protected void executeBindings() {
        // Cleared under the same lock that hasPendingBindings reads, so a check sees either the
        // old value or zero.
        synchronized (this) {
            dirtyFlags = 0;  // Reset after executing bindings
        }
    }
}
