/*
 * Binds a card layout with a ScrollView root and no variables or observed data. The constructor
 * maps four views, keeps the root in mRoot and triggers one pass, and executeBindings only clears
 * the flags.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinix.spc.R;

public class ScrollCardBinding extends CardLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.ScrollView mRoot;
    /**
     * Bit 0x1 is the full-rebind bit set by invalidateAll; no other bit is set.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcardRL, 1);
        sViewsWithIds.put(R.id.mInnerCardRL, 2);
        sViewsWithIds.put(R.id.mContentLL, 3);
    }

    public ScrollCardBinding(@NonNull androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull android.view.View root) {
        // Three views are found by id at positions 1 to 3, and position 0 is the root, so the
        // array has four entries.
        this(dataBindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are 0 observer slots. Position 0 is not passed to the base class but kept in mRoot
        // below.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , null
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mRoot = (android.widget.ScrollView) bindings[0];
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass just clears the flags and hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
