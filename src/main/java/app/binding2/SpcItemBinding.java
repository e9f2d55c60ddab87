/*
 * Binds a list-row layout to its views: the public constructor has mapBindings scan the root into
 * a five-slot array, placing views by the slot numbers in sViewsWithIds, and the private
 * constructor hands those views to SkillRowBinding. No variables or observable fields are bound,
 * so the dirty-flag cycle only records whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpcItemBinding extends SkillRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is an index into the array mapBindings returns; the largest, 4, fits the
        // size of 5 passed to it, and index 0 is not in this map.
        sViewsWithIds.put(R.id.rowSelectedIsDefault, 1);
        sViewsWithIds.put(R.id.rowSelectedItemTitle, 2);
        sViewsWithIds.put(R.id.rowSelectedItemSubtitle, 3);
        sViewsWithIds.put(R.id.divider2, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings reports work before the first rebind; any nonzero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public SpcItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpcItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; the null ones fill
        // view slots this layout doesn't supply, and each cast must match the view found at that
        // slot or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , null
                , null
                , (RelativeLayout) bindings[0]
                , null
                , null
                , (View) bindings[4]
                , null
                , null
                , (AppCompatTextView) bindings[3]
                , null
                , null
                , (AppCompatTextView) bindings[2]
                , null
                , null
        );
        this.mLayoutLeft.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing the value, since nothing here
        // reads one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the same lock invalidateAll uses; with no expressions to
        // evaluate, a rebind changes no views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
