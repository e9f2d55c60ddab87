/*
 * Wires a barcode scanner layout with a LinearLayout root to the view fields of
 * BarcodeScannerBinding2. There are no binding expressions, no variables and no observed fields.
 * invalidateAll sets bit 1 and executeBindings only clears the mask, so a rebind changes no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerBinding3 extends BarcodeScannerBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by id. Slots 1 to 14 come from this map and slot 0 is the root, so
     * mapBindings is sized 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.barcode_scanner, 1);
        sViewsWithIds.put(R.id.btn_flash, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.scan_format_view, 4);
        sViewsWithIds.put(R.id.format_list, 5);
        sViewsWithIds.put(R.id.format_preview_view, 6);
        sViewsWithIds.put(R.id.format_list_preview, 7);
        sViewsWithIds.put(R.id.preview_img, 8);
        sViewsWithIds.put(R.id.preview_cancel_img, 9);
        sViewsWithIds.put(R.id.preview_txt, 10);
        sViewsWithIds.put(R.id.prev_rec_msg, 11);
        sViewsWithIds.put(R.id.prev_sel_msg, 12);
        sViewsWithIds.put(R.id.del_scan_output, 13);
        sViewsWithIds.put(2131427890, 14);
    }

    public ScannerBinding3(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private ScannerBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The superclass receives the
        // views in its own parameter order, which differs from slot order.
        super(component, root, 0,
                (DecoratedBarcodeView) bindings[3],
                (MaterialButton) bindings[14],
                (ConstraintLayout) bindings[10],
                (FrameLayout) bindings[2],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[11],
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[4],
                (ConstraintLayout) bindings[7],
                (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[5]);

        rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, since no child is bound by an expression.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldIndex) {
        // Nothing is observed, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask makes hasPendingBindings report false until the next
            // invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
