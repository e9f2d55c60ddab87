/*
 * Keeps one chip and one MeTimeInterest in step in both directions, using a set of pending-change
 * bits guarded by the binding's own lock. setItem raises bit 0x1 and invalidateAll raises 0x2.
 * executeBindings takes and clears the bits and, when either bit is set, copies selected and
 * interestName into the chip. On a 0x2 pass it also attaches checkedListener, so taps later flow
 * back through onChange into whichever item is bound at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.interests.MeTimeInterest;

import com.google.android.material.chip.Chip;

/**
 * Two-way binding between a chip and a MeTimeInterest. executeBindings() pushes selected and the name into the
 * chip, and the listener writes the chip's checked state back into the item.
 */
public class CheckChipBinding extends ChipItemBindingBase {

    /**
     * With no included layouts and no id map, slots 0 and 1 are filled only from the layout's
     * binding tags.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout container;
    /**
     * Runs when the chip's checked state changes and copies that state into the bound item. With
     * no item bound, the new state is kept only by the chip itself.
     */
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {

            boolean chipCheckboxChecked = chip.isChecked();
            // Read through the outer instance on every change, so a later setItem redirects writes
            // to the new item without re-attaching the listener.
            MeTimeInterest item = CheckChipBinding.this.item;


            if (item != null) {
                // set it to the new state
                item.setSelected(chipCheckboxChecked);
            }
        }
    };
    /**
     * All bits set, so the binding counts as pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public CheckChipBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the container and index 1 is the chip, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private CheckChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip) bindings[1]);
        // Binding tags are cleared once both views are captured.
        chip.setTag(null);
        this.container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        // Must come last, so that the first pass sees 0x2 and both fills the chip and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 is dropped. The chip is still redrawn,
            // because mask 0x3 also covers 0x2.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside the item never trigger a rebind; only
        // setItem or invalidateAll do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Example: setVariable(7, interest) stores the item and returns true, while setVariable(3,
        // x) stores nothing and returns false.
        if (7 == variableId) {
            setItem((MeTimeInterest) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MeTimeInterest item) {
        this.item = item;
        synchronized (this) {
            // OR keeps an earlier 0x2 pending, so the listener is still attached on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock: a setItem arriving during this pass raises fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MeTimeInterest item = this.item;
        String itemInterestNameAndroidDataBindingCallbacksAttrTextString = null;
        boolean itemSelectedValueForApiVersion1AndItemSelected = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, both values stay at their defaults, so the chip shows unchecked
            // with null text.
            if (item != null) {
                // read item.selected
                itemSelectedValueForApiVersion1AndItemSelected = item.getSelected();
                // read item.interestName
                itemInterestNameAndroidDataBindingCallbacksAttrTextString = item.getInterestName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an item with selected true and interestName "Yoga" leaves the chip checked
            // and labelled "Yoga".
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chip, itemSelectedValueForApiVersion1AndItemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, itemInterestNameAndroidDataBindingCallbacksAttrTextString);
        }
        // The listener is wired only on the 0x2 pass after invalidateAll(), not on each setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            // The plain change listener is passed as null, so only the inverse listener is
            // installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chip, null, checkedListener);
        }
    }
}
