/*
 * Data binding for a scanner screen layout that has no variables and no expressions. The public
 * constructor collects the view tree into a fifteen-slot array through mapBindings, and the
 * private one casts each slot into the superclass view fields, with slot 0 kept as the root
 * LinearLayout. invalidateAll marks the binding dirty and schedules a rebind. executeBindings then
 * only clears that flag, so the views are never written to.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class BarcodeScannerBinding5 extends BarcodeScannerBinding2 {
	@Nullable

	private static final IncludedLayouts sIncludes = null;

	@Nullable

	private static final SparseIntArray sViewsWithIds;

	@NonNull

	private final LinearLayout rootLayout;

	/**
	 * Starting at -1 sets every bit, so the binding counts as pending from the first moment; the
	 * constructor's invalidateAll then narrows it to 1.
	 */
	private long mDirtyFlags = -1;

	public BarcodeScannerBinding5(@NonNull DataBindingComponent component, @NonNull View view) {
		// The 15 is the slot count: index 0 for the root plus one slot for each of the 14 ids
		// listed in sViewsWithIds.
		this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
	}

	private BarcodeScannerBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (DecoratedBarcodeView) bindings[3], (MaterialButton) bindings[14], (ConstraintLayout) bindings[10], (FrameLayout) bindings[2], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[1], (LinearLayout) bindings[4], (ConstraintLayout) bindings[7], (RecyclerView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[5]);

		this.rootLayout = (LinearLayout) bindings[0];

		// The root's tag is cleared first, and setRootTag then records this binding on the root
		// view so it can be looked up from that view.
		this.rootLayout.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	static {
		// Maps each view id to its slot in the bindings array; mapBindings puts the view that
		// carries that id into the matching slot.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.barcodeScanner, 1);
		sViewsWithIds.put(R.id.btnToggleFlash, 2);
		sViewsWithIds.put(R.id.chkInternetBarcodeScan, 3);
		sViewsWithIds.put(R.id.bottomLayout, 4);
		sViewsWithIds.put(R.id.introductionLayoutLayout, 5);
		sViewsWithIds.put(R.id.resultList, 6);
		sViewsWithIds.put(R.id.btnReset, 7);
		sViewsWithIds.put(R.id.holestart, 8);
		sViewsWithIds.put(R.id.holeend, 9);
		sViewsWithIds.put(R.id.btnApply, 10);
		sViewsWithIds.put(R.id.barcodeTypeSpinner, 11);
		sViewsWithIds.put(R.id.sv_comment_query, 12);
		sViewsWithIds.put(R.id.tv_found_error, 13);
		sViewsWithIds.put(R.id.tvErrorScan, 14);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override

	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero value, including the initial all-ones value, reports pending work.
			if (mDirtyFlags == 0) {
				return false;
			}
		}
		return true;
	}

	@Override

	public boolean setVariable(int variableId, @Nullable Object variable) {

		// Every variable id is reported as accepted, yet nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The superclass was given zero observed local fields, so no field change can ever trigger
		// a rebind here.
		return false;
	}

	@Override

	protected void executeBindings() {
		synchronized (this) {
			// No views are written, so executing only clears the flag, which keeps
			// hasPendingBindings false until invalidateAll runs again.
			mDirtyFlags = 0;
		}
	}

}
