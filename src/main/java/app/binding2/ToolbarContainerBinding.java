/*
 * Binds a list screen with an included toolbar layout and one boolean variable, loading.
 * setLoading stores the value, sets bit 0x2 and requests a rebind. executeBindings then sets the
 * list's top margin and tells the toolbar whether to show navigation, and always runs the
 * toolbar's own pass afterwards. The toolbar binding is observed as local field 0, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to it, so both bindings
 * stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;

public class ToolbarContainerBinding extends RecyclerListBinding8  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the root's include at slot 2 is the layout_tablet_toolbar layout, so
        // mapBindings puts a ToolbarBinding there rather than a view.
        sIncludes.setIncludes(0, new String[] {"layout_tablet_toolbar"}, new int[] {2}, new int[] {2131624421});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ToolbarContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, list and included toolbar. No ids are mapped, since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which setContainedBinding fills with the toolbar
        // binding.
        super (bindingComponent, root, 1,
            (androidx.recyclerview.widget.RecyclerView) bindings[1],
            (ToolbarBinding) bindings[2]
        );
        // initialize root
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Registers the toolbar binding as local field 0, so its changes reach onFieldChange.
        setContainedBinding(emptyView);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onToolbarFieldChange(ToolbarBinding emptyView,  int fieldId) {
        // Only fieldId 0 is handled; it sets bit 0x1 and reports the change. Any other id returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the included toolbar still has work, even when this binding's own flags
        // are clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask, so a full rebind reapplies the margin and
                // navigation. The toolbar is invalidated as well.
                dirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding registered in the constructor.
                return onToolbarFieldChange((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            // Unboxing a null variable here throws NullPointerException.
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            // Bit 0x2 means loading changed.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        boolean loadingInverse = false;
        float recyclerViewDimensionDpDpInt0 = 0f;

        // The 0x6 mask covers a loading change (0x2) and a full rebind (0x4), but not a toolbar
        // field change (0x1). That change alone updates nothing here and only leads to the
        // toolbar's own pass below.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // The top margin comes from one of two dimension resources, chosen by loading.
            recyclerViewDimensionDpDpInt0 = loading ? recyclerView.getResources().getDimension(2131166287) :recyclerView.getResources().getDimension(2131166327);
            // read !loading
            loadingInverse = !loading;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setMarginTop(this.recyclerView, recyclerViewDimensionDpDpInt0);
            // Navigation shows only when not loading. For example, loading = true gives
            // setShowNavigation(false).
            this.emptyView.setShowNavigation(loadingInverse);
        }
        // Runs after this binding's own values are applied, so the toolbar binds the navigation
        // flag set just above.
        executeBindingsOn(emptyView);
    }
}
