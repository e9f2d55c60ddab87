/*
 * Binds a layout that holds a DecoratedBarcodeView and its surrounding bars, buttons and text
 * views to typed references, with no expressions bound. The static id table gives each identified
 * view a slot, mapBindings fills a 15-slot array from the inflated root, and the private
 * constructor hands the typed slots to the superclass. The dirty flag only records whether the
 * first, empty binding pass has run: invalidateAll in the constructor sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BarcodeScanBinding2 extends BarcodeScannerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its index in the bindings array. Index 0 is reserved for
        // the root, so the highest index, 14, plus one gives the count of 15 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.relZeroStateBar, 1);
        sViewsWithIds.put(R.id.btnBackTo, 2);
        sViewsWithIds.put(R.id.barcodescanner, 3);
        sViewsWithIds.put(R.id.relCameraBar, 4);
        sViewsWithIds.put(R.id.permission_bar, 5);
        sViewsWithIds.put(R.id.switch_flash, 6);
        sViewsWithIds.put(R.id.recyclerCameras, 7);
        sViewsWithIds.put(R.id.txt_add_skill, 8);
        sViewsWithIds.put(R.id.ivEdit, 9);
        sViewsWithIds.put(R.id.tvSkills, 10);
        sViewsWithIds.put(R.id.txt_test_assessment, 11);
        sViewsWithIds.put(R.id.txt_no_attach, 12);
        sViewsWithIds.put(R.id.txt_learning_no, 13);
        sViewsWithIds.put(R.id.content, 14);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so a pass is pending from construction; reads and writes happen
     * under this binding's monitor.
     */
    private long mDirtyFlags = -1L;

    public BarcodeScanBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }

    private BarcodeScanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order. Each cast must
        // match the view type in the layout or construction throws ClassCastException; for example
        // slot 2 (btnBackTo) is cast to FrameLayout.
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
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
        // Slot 0 is the root LinearLayout. Its tag is cleared before setRootTag associates this
        // binding with the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // hasPendingBindings reports true from here until the requested pass runs executeBindings.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No view takes a value from an expression, so a pass only resets the flag to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
