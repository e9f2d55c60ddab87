/*
 * Binds a layout holding a TabLayout and a ViewPager to a ProfileEditViewModel variable, but no
 * view reads that variable. executeBindings only clears the dirty flags, and setData just stores
 * the reference. The constructor locates the two views by id and the root LinearLayout by slot,
 * then requests an initial binding pass that applies nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import profile.ProfileEditViewModel;

public class TabPagerBinding3 extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id fill slots 1 and 2; slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430900, 1);
        sViewsWithIds.put(2131432115, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TabPagerBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the tab layout and the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag; it just keeps hasPendingBindings true until the next pass
            // clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 127 maps to setData; every other id is reported as not handled.
        if (127 == variableId) {
            this.setData((ProfileEditViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setData(ProfileEditViewModel data) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mData = data;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
