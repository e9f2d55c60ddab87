/*
 * Wires a LinearLayout holding a TabLayout and a ViewPager to the fields of TabPagerBinding, and
 * keeps a ProfileEditViewModel given as variable 127. No view reads the view model, so setData
 * only stores it. executeBindings just clears the dirty mask that invalidateAll set to 2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import profile.ProfileEditViewModel;

public class TabPagerBinding2 extends TabPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tabs to slot 1 and the pager to slot 2; with the root at slot 0, mapBindings is
     * asked for three slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    public TabPagerBinding2(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TabLayout) bindings[1],
                (ViewPager) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (127 == variableId) {
            setData((ProfileEditViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setData(ProfileEditViewModel data) {
        // No rebind is requested because no binding depends on this value.
        this.mData = data;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
