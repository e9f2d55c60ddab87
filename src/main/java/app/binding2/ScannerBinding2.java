/*
 * Implements data binding for a barcode scanning layout. The constructor maps thirteen slots,
 * passes twelve child views to BarcodeScanBinding, and tracks one nullable Boolean variable, the
 * torch flag. setTorchEnabled or setVariable stores the flag, sets a dirty bit and requests a
 * rebind. executeBindings then passes the inverse of the flag, together with the root view, to
 * BindingAdapters.setVisible.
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

import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.recycler.BindingAdapters;

public class ScannerBinding2 extends BarcodeScanBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 12 come from these IDs; slot 0, the root, is found through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427610, 1);
        sViewsWithIds.put(2131427609, 2);
        sViewsWithIds.put(2131427861, 3);
        sViewsWithIds.put(2131430265, 4);
        sViewsWithIds.put(2131430266, 5);
        sViewsWithIds.put(2131430267, 6);
        sViewsWithIds.put(2131430268, 7);
        sViewsWithIds.put(2131428078, 8);
        sViewsWithIds.put(2131429068, 9);
        sViewsWithIds.put(2131431061, 10);
        sViewsWithIds.put(2131431062, 11);
        sViewsWithIds.put(2131427890, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // State fields
    private long mDirtyFlags = -1L;

    /**
     * 13 is the size of the array: the root slot plus the twelve mapped IDs.
     */
    public ScannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ScannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DecoratedBarcodeView) bindings[2],
                (FrameLayout) bindings[1],
                (ImageButton) bindings[3],
                (MaterialButton) bindings[12],
                (ConstraintLayout) bindings[8],
                (AppCompatImageView) bindings[9],
                (ConstraintLayout) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11]
        );
        // Clears the binding tag used to find the root, then records this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Value 2 is the full-invalidation bit, while 1 marks a changed torch flag; both fall
            // within the mask of 3 in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 41 is handled; the value is cast to Boolean without unboxing, so a null is
        // stored as given.
        if (41 == variableId) {
            setTorchEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTorchEnabled(@Nullable Boolean TorchEnabled) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.torchEnabled = TorchEnabled;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean torchEnabled = this.torchEnabled;// localize variables for thread safety

        long dirtyVal1 = 3 & dirtyFlags; // dirty flag values

        boolean dirtyVal2 = false;
        // safeUnbox turns null into false, so true gives false here, while false or null gives
        // true.
        if (dirtyVal1 != 0) {
            // read torchEnabled
            Boolean booleanBox1 = (torchEnabled);
            // read !(torchEnabled)
            dirtyVal2 = !safeUnbox(booleanBox1);
        }

        if (dirtyVal1 != 0) {
            // The target is the root view itself, so turning the torch on passes false for the
            // whole layout.
            BindingAdapters.setVisible(this.mboundView0, dirtyVal2);
        }
    }

}
