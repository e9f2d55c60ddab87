/*
 * Tablet binding that passes ContentListBinding twelve null views and keeps only the content
 * variable. setVariable routes id 83 to setContent, which stores the value, sets dirty bit 0x1,
 * fires a property change and requests a rebind. executeBindings then clears the flags without
 * reading mContent.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.ContentListBinding;
import registereddevices.RegisteredDevicesViewModel;

/**
 * Binds the layout-sw600dp variant of registered_devices_fragment.xml. That variant holds only the root, so every view
 * field of ContentListBinding stays null; the content variable is kept and nothing is bound to it.
 */
public class RegisteredDevicesTabletBinding extends ContentListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a changed content value and bit 0x2 a full invalidation. The starting -1L sets
     * both until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RegisteredDevicesTabletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RegisteredDevicesTabletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The twelve nulls fill every view parameter of ContentListBinding, since the one-slot
        // mapping finds only the root.
        super(bindingComponent, root, 0
                , null, null, null, null, null, null, null, null
                , null, null, null, null
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 83 is accepted; any other id returns false and leaves mContent untouched. A
        // value of another type fails the cast with ClassCastException.
        if (83 == variableId) {
            setContent((RegisteredDevicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable RegisteredDevicesViewModel value) {
        this.mContent = value;
        synchronized (this) {
            // ORing in 0x1 keeps a pending 0x2 full invalidation instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about id 83 before the rebind is requested.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
