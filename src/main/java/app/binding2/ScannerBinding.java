/*
 * Binds a barcode scanner layout whose only variable is torchEnabled. setTorchEnabled, or
 * setVariable with id 41, stores the value, marks a dirty bit and requests a rebind.
 * executeBindings then passes the negated value to BindingAdapters.setVisible for the root layout.
 * The constructor maps thirteen views, hands twelve of them to BarcodeScanBinding and keeps the
 * root. No observable fields are registered, so rebinds come only from the variable setter or
 * invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.recycler.BindingAdapters;

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScannerBinding extends BarcodeScanBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Gives each child view its slot, 1 to 12, in the array returned by mapBindings; slot 0 is the
     * root layout.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131427610, 1);
        VIEW_IDS.put(2131427609, 2);
        VIEW_IDS.put(2131427861, 3);
        VIEW_IDS.put(2131430265, 4);
        VIEW_IDS.put(2131430266, 5);
        VIEW_IDS.put(2131430267, 6);
        VIEW_IDS.put(2131430268, 7);
        VIEW_IDS.put(2131428078, 8);
        VIEW_IDS.put(2131429068, 9);
        VIEW_IDS.put(2131431061, 10);
        VIEW_IDS.put(2131431062, 11);
        VIEW_IDS.put(2131427890, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new torchEnabled and bit 0x2 marks a full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ScannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private ScannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 reserves no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                                      , (DecoratedBarcodeView) bindings[2]
                                      , (FrameLayout) bindings[1]
                                      , (ImageButton) bindings[3]
                                      , (MaterialButton) bindings[12]
                                      , (ConstraintLayout) bindings[8]
                                      , (AppCompatImageView) bindings[9]
                                      , (ConstraintLayout) bindings[4]
                                      , (AppCompatTextView) bindings[5]
                                      , (AppCompatTextView) bindings[6]
                                      , (AppCompatTextView) bindings[7]
                                      , (AppCompatTextView) bindings[10]
                                      , (AppCompatTextView) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // variable name handlers (set if variable exists)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 41 is rejected with false, and a value that is not a Boolean would
        // fail the cast.
        if (41 == variableId) {
            setTorchEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean torchEnabled = this.torchEnabled;
        // !torchEnabled
        boolean torchDisabled = false;

        // Either bit triggers the computation. Example: a null torchEnabled unboxes to false, so
        // torchDisabled is true, while a torchEnabled of true gives false.
        if ((dirtyFlags & 0x3L) != 0) {
            torchDisabled = safeUnbox(java.lang.Boolean.valueOf(!safeUnbox(torchEnabled)));
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 mask, so the value is pushed only on a pass that computed it.
            BindingAdapters.setVisible(this.rootLayout, torchDisabled);
        }
    }

    @Override
    public void setTorchEnabled(@Nullable Boolean torchEnabled) {
        // Stored outside the lock; executeBindings copies it into a local, so one pass uses one
        // value.
        this.torchEnabled = torchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 41 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
}
