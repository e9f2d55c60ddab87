/*
 * Binds one nullable Boolean variable to the enabled state of an icon, a card and a title, and to
 * the card's clickability. setState and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes the unboxed
 * value to all four view properties. A null state unboxes to false, so every bound view ends up
 * disabled and the card not clickable.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class EnabledCardBinding extends CardBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one view id to slot 3 of the bindings array, which the constructor casts to
        // ProgressBar. Slots 0 to 2 are the views whose binding tags the constructor clears.
        sViewsWithIds.put(2131429500, 3);
    }

    public EnabledCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each indexed view 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EnabledCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.icon.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes a value to the views even if setState
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value and any pending bits
                // with just the full-rebind bit. Losing bit 0 is harmless because the 0x3 mask
                // below accepts either bit.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the id also passed to notifyPropertyChanged for this variable. Any other id is
        // ignored and reported as false. A non-Boolean value throws ClassCastException at the
        // cast.
        if (42 == variableId) {
            setState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable Boolean State) {
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // value.
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs during this pass
            // sets fresh bits for the next rebind instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean state = this.state;
        boolean enabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null Boolean into false. For example, setState(null) followed
                // by a rebind disables all three views and makes the card unclickable.
                enabled = safeUnbox(state);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setEnabled(enabled);
            this.card.setClickable(enabled);
            this.card.setEnabled(enabled);
            this.title.setEnabled(enabled);
        }
    }
    // bit 0 (0x1L): state changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
