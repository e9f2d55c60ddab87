/*
 * Data binding for a LinearLayout holding one text view found by id. It binds no variables, so the
 * single pass that invalidateAll schedules only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding5 extends LabelBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final LinearLayout container;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // One id maps to slot 1; slot 0 is the root, which makes the slot count 2 below.
        SingleTextBinding5.sViewsWithIds.put(2131431124, 1);
    }

    public SingleTextBinding5(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, SingleTextBinding5.includes, SingleTextBinding5.sViewsWithIds));
    }

    private SingleTextBinding5(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Hands the text view in slot 1 to the superclass; the root in slot 0 stays in container.
        super(dataBindingComponent, view, 0, (AppCompatTextView)array[1]);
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
            // One bit is enough since no variable can change.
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
        // No view is written; clearing the flag lets hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
