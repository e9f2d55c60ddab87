/*
 * Concrete binding for a barcode scanning layout whose only variable is the torch flag. The
 * constructor maps the inflated tree into thirteen slots using the id table, hands slots 1 to 12
 * to the superclass and keeps slot 0 as the root. setTorchEnabled stores the flag, marks a dirty
 * bit and asks for a rebind. executeBindings later reads and clears the bits under the lock and
 * sets the root's visibility from the negated flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.recycler.BindingAdapters;


public class BarcodeScannerBinding3 extends BarcodeScanBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the torch flag changed and 0x2 means everything must be rebound. The field
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0, the root, is not listed.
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

    public BarcodeScannerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BarcodeScannerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pin each slot to the superclass parameter types, so the slot order here must
        // follow that constructor's parameters rather than the slot numbering.
        super(bindingComponent, root, 0, (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2], (android.widget.FrameLayout) bindings[1],
                (android.widget.ImageButton) bindings[3], (com.google.android.material.button.MaterialButton) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[11]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first binding pass applies the torch flag even if setTorchEnabled is
        // never called.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        // Nothing is observed here (the local field count is 0), so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setTorchEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTorchEnabled(Boolean TorchEnabled) {
        this.torchEnabled = TorchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a setTorchEnabled during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean TorchEnabled = torchEnabled;
        boolean torchDisabled = false;

        // Example: a null flag unboxes to false, so torchDisabled becomes true; only Boolean.TRUE
        // makes it false.
        if ((dirtyFlags & 0x3L) != 0) {
            // the root is shown only while the value is not true
            torchDisabled = androidx.databinding.ViewDataBinding.safeUnbox(
                    Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(TorchEnabled)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.rootLayout, torchDisabled);
        }
    }
}
