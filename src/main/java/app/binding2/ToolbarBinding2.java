/*
 * Binds a toolbar layout whose only variable, showNavigation, sets the toolbar's visibility.
 * setShowNavigation and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then hides the toolbar when showNavigation is true and otherwise applies a
 * visibility read from an integer resource.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding2 extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot indexes in the array from mapBindings: 0 is the toolbar root, 1 the title and 2 the
        // logo, 3 the screen title and 4 the AI icon, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablet_toolbar_logoImageView, 1);
        sViewsWithIds.put(R.id.tablet_toolbartitle, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.genAIImage, 4);
    }

    /**
     * Bits: 1 showNavigation, 2 full refresh. During its pass, executeBindings also sets 4 for the
     * false case or 8 for the true case.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 0 is the Toolbar itself, the root of the layout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (Toolbar) bindings[0], (AppCompatTextView) bindings[1],
                (android.widget.TextView) bindings[3], (ImageView) bindings[4]);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets bit 2 so that the first pass applies a visibility even if showNavigation is never
        // set.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            // The variable arrives boxed and is unboxed into the setter's boolean parameter.
            setShowNavigation((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowNavigation(boolean showNavigation) {
        this.mShowNavigation = showNavigation;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNavigation = this.mShowNavigation;
        int showNavigationVisibility = 0;

        // Example: setShowNavigation(false) sets bit 1, the 0x3 test passes, and the toolbar
        // receives the integer read from resources; with true it receives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (showNavigation) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // The resource value goes straight to setVisibility, so it has to be one of VISIBLE,
            // INVISIBLE or GONE.
            showNavigationVisibility = showNavigation ? View.GONE : this.toolbar.getResources().getInteger(2131492977);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setVisibility(showNavigationVisibility);
        }
    }
}
