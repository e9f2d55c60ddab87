/*
 * Binds a barcode-scanning screen whose only bound value is a torch flag, and that flag controls
 * whether the root layout is visible. setTorchEnabled stores the flag, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings clears the mask under the
 * lock and, when either bit was set, shows the root unless the flag is true. The other views are
 * only located and handed to the superclass.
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


public class BarcodeScannerBinding4 extends BarcodeScanBinding {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 1 to 12; slot 0 holds the root layout, which the constructor
        // reads from objects[0].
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

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the mask with 2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout mRootLayout;

    public BarcodeScannerBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, one for the root and one for each id listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BarcodeScannerBinding4(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] objects
    ) {
        super(
                bindingComponent,
                root,
                0,
                (DecoratedBarcodeView) objects[2],
                (FrameLayout) objects[1],
                (ImageButton) objects[3],
                (MaterialButton) objects[12],
                (ConstraintLayout) objects[8],
                (AppCompatImageView) objects[9],
                (ConstraintLayout) objects[4],
                (AppCompatTextView) objects[5],
                (AppCompatTextView) objects[6],
                (AppCompatTextView) objects[7],
                (AppCompatTextView) objects[10],
                (AppCompatTextView) objects[11]
        );
        this.mRootLayout = (ConstraintLayout) objects[0];
        // Resets the root's tag, and setRootTag then tags the root with this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the root's visibility from the initial flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 alone satisfies mask 3 in executeBindings, so a full invalidation re-applies the
     * visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 41, the torch flag, is accepted; any other id returns false, and a non-Boolean value
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (41 == variableId) {
            setTorchEnabled((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1, notifies property 41 and schedules a rebind, so the next pass re-applies the
     * root's visibility.
     */
    @Override
    public void setTorchEnabled(@Nullable Boolean torchEnabled) {
        this.torchEnabled = torchEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean torchEnabled = this.torchEnabled;
        boolean torchEnabledBooleanValueBoolean0 = false;

        if ((dirtyFlags & 0x3L) != 0L) {
            // safeUnbox turns null into false, so a null flag shows the root, while TRUE yields
            // false and hides it. The negation is boxed and unboxed again, which still leaves a
            // plain boolean.
            torchEnabledBooleanValueBoolean0 = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(torchEnabled)));
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // root is shown while torchEnabled is not true
            BindingAdapters.setVisible(
                    this.mRootLayout,
                    torchEnabledBooleanValueBoolean0
            );
        }
    }
}
