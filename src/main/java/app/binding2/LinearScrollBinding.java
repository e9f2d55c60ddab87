/*
 * Data binding for a layout with no variables and no expressions. It hands the ScrollView and a
 * LinearLayout to the superclass and tracks a single dirty bit. executeBindings has nothing to
 * write and only clears that bit. hasPendingBindings therefore reports true from construction, and
 * after each invalidateAll, until the next pass runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearScrollBinding extends ScrollFormBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 holds the LinearLayout and slot 1 the ScrollView; slot 0 is the root and is not
        // listed.
        sViewsWithIds.put(R.id.box_categories_progress, 2);
        sViewsWithIds.put(R.id.scrollView, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;
    public LinearScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in total: the root at 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LinearScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (ScrollView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) { return true; } } return false; }

    @Override
    public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable ID without storing anything, since the class holds no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
}
