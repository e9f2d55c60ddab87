/*
 * Binding for the ribbon layout. mapBindings fills three slots from view tags; the list and title
 * go up to ListWithTitleBinding, and the root stays here. All three tags are cleared and a first
 * rebind is requested, which only resets the dirty flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding2.ListWithTitleBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout/tim_ribbon.xml: the root FrameLayout (slot 0), the ribbon title (slot 1) and its list (slot 2).
 * It has no variables and no bound expressions.
 */
public class TimRibbonBinding extends ListWithTitleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout rootView;

    private long mDirtyFlags = -1L;

    public TimRibbonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed because the root, title and list are all located by tag;
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimRibbonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot 1 view reaches the base class as emptyText and the slot 2 view as recyclerView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // emptyText and recyclerView are the views just passed to the superclass; their tags are
        // cleared like the root's.
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
