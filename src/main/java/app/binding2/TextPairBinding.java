/*
 * Data binding for a two-line text layout with no variables or expressions. It maps the root and
 * the top and bottom text views into the superclass fields and tracks only whether a rebind is
 * pending. invalidateAll sets that flag and schedules a rebind, and executeBindings clears it
 * without touching the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextPairBinding extends TwoTextItemBinding2 {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;

	private final ConstraintLayout rootLayout;

	private long mDirtyFlags = -1;

	public TextPairBinding(DataBindingComponent component, View view) {
		// Three slots: the root ConstraintLayout at 0 and the two text views at 1 and 2, as listed
		// in sViewsWithIds.
		this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
	}

	private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.top_text_view, 1);
		sViewsWithIds.put(R.id.bottom_text_view, 2);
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
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every id as set while storing nothing.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
