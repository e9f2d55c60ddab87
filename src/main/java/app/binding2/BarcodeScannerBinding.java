/*
 * Binds a barcode-scanner screen whose only variable is the Boolean torchEnabled. Views are found
 * once through the id table. The only bound output is the root ConstraintLayout: each pass hands
 * the negation of torchEnabled to BindingAdapters.setVisible for that layout.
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

public class BarcodeScannerBinding extends BarcodeScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 12 are views found by id and slot 0 is the root, which gives the array size
        // of 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrinix.R.id.barcode_embed_view, 1);
        sViewsWithIds.put(com.garrinix.R.id.barcode_surface, 2);
        sViewsWithIds.put(com.garrinix.R.id.camera_container, 3);
        sViewsWithIds.put(com.garrinix.R.id.error_card, 4);
        sViewsWithIds.put(com.garrinix.R.id.error_heading, 5);
        sViewsWithIds.put(com.garrinix.R.id.error_subheading, 6);
        sViewsWithIds.put(com.garrinix.R.id.error_description, 7);
        sViewsWithIds.put(com.garrinix.R.id.error_image, 8);
        sViewsWithIds.put(com.garrinix.R.id.loading_spinner, 9);
        sViewsWithIds.put(com.garrinix.R.id.view_finder, 10);
        sViewsWithIds.put(com.garrinix.R.id.viewFinderText, 11);
        sViewsWithIds.put(com.garrinix.R.id.torch, 12);
    }


    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public BarcodeScannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View
        root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BarcodeScannerBinding(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // The 0 is the number of observed fields. torchEnabled is a plain value, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0,
                (DecoratedBarcodeView) bindings[2],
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

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit and 0x1 marks a new torchEnabled value. Both fall
            // inside the 0x3 mask used by executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 41, torchEnabled, is accepted, and other ids return false.
        if (41 == variableId) {
            setTorchEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTorchEnabled(@Nullable java.lang.Boolean TorchEnabled) {

        this.torchEnabled = TorchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Flags are copied and cleared under the lock before torchEnabled is read, so a setter
        // call during the pass schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean torchEnabled = this.torchEnabled;
        // Either bit, from the setter or from a full pass, causes the root layout's visibility to
        // be rebound.
        long torchDirtyFlags = dirtyFlags & 0x3L;
        // read !ViewDataBinding.safeUnbox(torchEnabled)
        boolean torchDisabled = torchDirtyFlags != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(torchEnabled))) : false;

        // Example: a null torchEnabled unboxes to false, so torchDisabled is true and true is
        // passed to setVisible. TRUE results in false being passed.
        if (torchDirtyFlags != 0) {
            BindingAdapters.setVisible(rootLayout, torchDisabled);
        }
    }
}
