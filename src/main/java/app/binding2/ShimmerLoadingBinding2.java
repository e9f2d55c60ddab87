/*
 * Concrete data binding for a LinearLayout that holds a shimmer frame and a text view. mapBindings
 * fills three slots: the root at 0 and two views by id. The constructor hands slots 2 and 1 to
 * ShimmerBinding. With no variables or observed fields, invalidateAll sets the flag to 1 and
 * executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLoadingBinding2 extends ShimmerBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * The root is held here rather than in ShimmerBinding.
     */
    private final LinearLayout rootLayout;

    // Tracks which bindings need updating
    private long dirtyFlags = -1;

    static {
        // Slot numbers must match the indices cast in the private constructor: 1 is the text view
        // and 2 the shimmer frame.
        viewIds.put(2131431311, 1);
        viewIds.put(2131430729, 2);
    }

    public ShimmerLoadingBinding2(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ShimmerLoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingArrays) {
        // The shimmer frame from slot 2 is passed before the text view from slot 1, so the
        // arguments follow the superclass parameter order, not the slot order.
        super(bindingComponent,
                root,
                0,
                (ShimmerFrameLayout) bindingArrays[2],
                (AppCompatTextView) bindingArrays[1]
        );


        this.rootLayout = (LinearLayout) bindingArrays[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Replaces the initial -1 with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has cleared the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout, so just return false
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables, so just return true
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;  // Reset flags after updates
        }
    }
}
