/*
 * Holds the lock screen's views, taken from a six-slot array that mapBindings fills with the root
 * and the five ids listed in sViewsWithIds, and tracks one variable, checked. Its setter and
 * invalidateAll each raise a dirty bit and ask for a rebind, but the pass in executeBindings only
 * clears the bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrinix.spc.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds item_card_simple, the device lock screen of DeviceCredentialFragment: the lock icon, its
 * title and hint, the unlock button and the retry hint. The checked state changes no view.
 */
public class ToggleItemBindingImpl extends ToggleItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lock_icon, 1);
        sViewsWithIds.put(R.id.lock_title, 2);
        sViewsWithIds.put(R.id.lock_subtitle, 3);
        sViewsWithIds.put(R.id.lock_button, 4);
        sViewsWithIds.put(R.id.lock_retry, 5);
    }

    /**
     * Bit 0x1 marks a changed checked value and 0x2 a full invalidation; starting with all bits
     * set keeps a pass pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ToggleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ToggleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (MaterialButton) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[5]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // ORs its bit in rather than replacing: after invalidateAll (0x2), a setChecked gives
            // 0x3, which stays pending until executeBindings resets it to 0.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites, so a pending 0x1 is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so checked can only be set through setChecked.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
