/*
 * Data binding for a card layout whose five child views are found purely by id. It has no bound
 * variables, so a binding pass only clears the dirty flag. The constructor maps the views, passes
 * them to the superclass and calls invalidateAll, which schedules that one pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class MaterialCardBinding extends ResultCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout container;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids map to slots 1 through 5 of the mapped array; slot 0 is the root LinearLayout.
        MaterialCardBinding.sViewsWithIds.put(2131431311, 1);
        MaterialCardBinding.sViewsWithIds.put(2131428108, 2);
        MaterialCardBinding.sViewsWithIds.put(2131429041, 3);
        MaterialCardBinding.sViewsWithIds.put(2131431021, 4);
        MaterialCardBinding.sViewsWithIds.put(2131431031, 5);
    }

    public MaterialCardBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The 6 is the slot count: the root plus the five mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, MaterialCardBinding.includes, MaterialCardBinding.sViewsWithIds));
    }

    private MaterialCardBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The superclass receives slots 2, 3, 4, 5 and 1 in that order, which must follow its
        // constructor parameters or the casts fail.
        super(dataBindingComponent, view, 0, (MaterialCardView)array[2], (AppCompatImageView)array[3], (AppCompatTextView)array[4], (AppCompatTextView)array[5], (AppCompatTextView)array[1]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayout)array[0];
        this.container.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable exists to track separately.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written; clearing the flag is what makes hasPendingBindings report false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }
}
