/*
 * Binds a root that holds a tab strip and a view pager. The constructor maps three slots, passes
 * the tabs and the pager to the superclass, and keeps the root LinearLayout in this class. A
 * ProfileEditViewModel under variable id 127 is stored but never read by executeBindings(), which
 * only clears the dirty mask that invalidateAll() sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrinix.R;

import profile.ProfileEditViewModel;

public class TabPagerBinding4 extends TabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The tabs take slot 1 and the pager slot 2. Slot 0 is the root container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    /**
     * Starts at -1, so a rebind counts as pending before the constructor's invalidateAll() runs.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout tabContainer;

    public TabPagerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding4(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
            (TabLayout) bindings[1],
            (ViewPager) bindings[2]);
        // The root LinearLayout stays in this class. Its tag is cleared before setRootTag() links
        // the root to this binding.
        this.tabContainer = (LinearLayout) bindings[0];
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is ever set, so hasPendingBindings() is true until the next executeBindings() clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // No observed fields were declared (count 0), so every change is refused.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 127 is accepted. Other ids return false and leave mData unchanged.
        if (127 == variableId) {
            setData((ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ProfileEditViewModel Data) {
        // executeBindings() reads no data, so storing the reference is the whole effect.
        this.mData = Data;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
