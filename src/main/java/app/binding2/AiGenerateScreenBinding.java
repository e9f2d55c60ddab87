/*
 * Binds a screen layout that holds one included button layout, kept as toolbarLayout, plus a
 * shimmer view and many plain views handed to the superclass. The constructor maps the root into
 * 19 slots, passes most of them up, and calls invalidateAll, which marks both this binding and the
 * child dirty and requests a rebind. executeBindings reads and clears mDirtyFlags under the lock,
 * pushes state into the child only after a full invalidate, then runs the child's own bindings.
 * Changes the child reports come back through onFieldChange and set the change bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Screen binding with one included button binding, toolbarLayout, observed as local field 0. Bit 0x1
 * marks a change in that child and 0x2 marks a full invalidate.
 */
public class AiGenerateScreenBinding extends ComposeScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The included layout fills slot 4 and sits inside the view in slot 2, so mapBindings puts
        // a child binding in slot 4 rather than a plain view.
        includes.setIncludes(2, new String[]{"generate_ai_custom_button"}, new int[]{4}, new int[]{2131624255});
        // Maps view ids to the fixed slots 5 through 18 of the bindings array, the views that are
        // only handed to the superclass.
        viewIds = new SparseIntArray();
        viewIds.put(2131431425, 5);
        viewIds.put(2131428252, 6);
        viewIds.put(2131431311, 7);
        viewIds.put(2131428334, 8);
        viewIds.put(2131430865, 9);
        viewIds.put(2131430862, 10);
        viewIds.put(2131430863, 11);
        viewIds.put(2131430864, 12);
        viewIds.put(2131428400, 13);
        viewIds.put(2131430659, 14);
        viewIds.put(2131430589, 15);
        viewIds.put(2131430270, 16);
        viewIds.put(2131428666, 17);
        viewIds.put(2131431531, 18);
    }

    // null when the layout has no view for this binding
    private final ShimmerBinding2 mboundView3;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public AiGenerateScreenBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 19 matches the IncludedLayouts size and the highest slot used, 18, plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private AiGenerateScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The only observed field is toolbarLayout, handled as case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (CardBinding3) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.compose.ui.platform.ComposeView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        );
        // Registers toolbarLayout as a child of this binding before invalidateAll calls into it
        // below.
        setContainedBinding(this.toolbarLayout);
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // stored.
        this.emptyState.setTag(null);
        this.loadingShimmer.setTag(null);
        // ShimmerBinding2.bind runs only on a view that is present.
        Object shimmerView = bindings[3];
        this.mboundView3 = shimmerView != null ? ShimmerBinding2.bind((View) shimmerView) : null;
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then the child outside it, so pending work in
        // toolbarLayout alone also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier 0x1 is dropped; 0x2 on its own is enough to
            // make executeBindings push state.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views are rebound on the next pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only observed field, so any other id returns false and
                // causes no rebind.
                return onChangeGenerateAi((CardBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private boolean onChangeGenerateAi(CardBinding3 GenerateAi, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized (this) {
                    // Returning true tells the base class that this binding needs a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x2 is nonzero, so the
        // child gets state TRUE; after only a child change the flags are 0x1, and setState is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            toolbarLayout.setState(Boolean.TRUE);
        }
        // Runs whatever the flags were, so the child's own pending bindings execute on every pass
        // of this binding.
        executeBindingsOn(toolbarLayout);
    }
}
