/*
 * Binds a barcode scanner layout under a root LinearLayout. The constructor locates fifteen views
 * by id and passes fourteen to BarcodeScannerBinding2, among them a DecoratedBarcodeView from the
 * journeyapps scanner library. It then keeps the root and requests a first pass. The layout has no
 * variables, so hasPendingBindings, invalidateAll and executeBindings only manage one dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

public class ScannerLayoutBinding extends BarcodeScannerBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen entries give slots 1 to 14 once each. The array size of 15 passed below must
        // stay one above the largest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429472, 1);
        sViewsWithIds.put(2131428842, 2);
        sViewsWithIds.put(2131427609, 3);
        sViewsWithIds.put(2131429476, 4);
        sViewsWithIds.put(2131431212, 5);
        sViewsWithIds.put(2131430363, 6);
        sViewsWithIds.put(2131430197, 7);
        sViewsWithIds.put(2131429041, 8);
        sViewsWithIds.put(2131431020, 9);
        sViewsWithIds.put(2131428078, 10);
        sViewsWithIds.put(2131429068, 11);
        sViewsWithIds.put(2131431061, 12);
        sViewsWithIds.put(2131431062, 13);
        sViewsWithIds.put(2131427890, 14);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    // internal members
    private long mDirtyFlags = -1L;

    public ScannerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScannerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: the scanner view is slot 3, the
        // button slot 14, and the four text views slots 9, 12, 13 and 5. Changing the id table
        // without updating these indices can fail a cast with ClassCastException or wire the wrong
        // view.
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root keeps no tag of its own. setRootTag below attaches this binding to it instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling instead of running the pass lets several invalidations before the next frame
        // collapse into one executeBindings call.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable )  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
