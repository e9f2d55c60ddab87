/*
 * Data binding for a layout holding a tab strip and a view pager, with one variable for the
 * profile-editing view model. The constructor maps three slots, the root, the tabs and the pager,
 * into the superclass fields and then invalidates. setVariable routes id 127 to setData, which
 * only stores the model. No view reads the model here, so executeBindings only clears the dirty
 * flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import profile.ProfileEditViewModel;

public class TabsViewPagerBinding extends TabPagerBinding {
	@Nullable

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable

	private static final SparseIntArray sViewsWithIds;

	@NonNull

	private final LinearLayout rootLayout;

	private long mDirtyFlags = -1;

	public TabsViewPagerBinding(@NonNull DataBindingComponent component, @NonNull View view) {
		// Three slots: the root at 0, tab_layout at 1 and view_pager at 2, as listed in
		// sViewsWithIds.
		this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
	}

	private TabsViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager) bindings[2]);

		this.rootLayout = (LinearLayout) bindings[0];

		this.rootLayout.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tab_layout, 1);
		sViewsWithIds.put(R.id.view_pager, 2);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value, here 2, makes hasPendingBindings report pending work until
			// executeBindings clears it.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override

	public boolean setVariable(int variableId, @Nullable Object variable) {

		boolean variableSet = true;
		switch (variableId) {
			case 127:
				// A value of another type throws ClassCastException here, and any id other than
				// 127 returns false.
				setData((ProfileEditViewModel) variable);
				break;
			default:
				variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(@Nullable ProfileEditViewModel data) {

		// Only the field is set: no dirty bit, property notification or rebind request follows
		// from this call.
		this.mData = data;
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
