/*
 * Colours a status card from two integer variables: firstCount becomes the card's stroke colour
 * and secondCount the label's text colour. The setters store the value, raise their own flag and
 * request a rebind. executeBindings unboxes only the values whose own flag or the full-rebind flag
 * is set, and applies each to its view. There is no id table, so the root card is slot 0 and the
 * label slot 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusCardBinding extends CardTextBinding4 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public StatusCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Values are cast to Integer before the setter runs, so a non-Integer object throws
        // ClassCastException, while null passes through.
        if (112 == variableId) {
            setFirstCount((Integer) variable);
        }
        else if (113 == variableId) {
            setSecondCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstCount(@Nullable Integer FirstCount) {
        this.mFirstCount = FirstCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setSecondCount(@Nullable Integer SecondCount) {
        this.mSecondCount = SecondCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The unboxed locals stay 0 unless their block runs, and they are read only inside the
        // matching apply blocks below.
        java.lang.Integer firstCount = mFirstCount;
        int androidxDatabindingViewDataBindingSafeUnboxFirstCount = 0;
        java.lang.Integer secondCount = mSecondCount;
        int androidxDatabindingViewDataBindingSafeUnboxSecondCount = 0;

        // 0x5 means firstCount or a full rebind, and 0x6 means secondCount or a full rebind. For
        // example, after setSecondCount(null) the flags are 0x2: only the second block runs,
        // safeUnbox turns null into 0, and the label's text colour is set to 0 while the card's
        // stroke is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxFirstCount = androidx.databinding.ViewDataBinding.safeUnbox(firstCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxSecondCount = androidx.databinding.ViewDataBinding.safeUnbox(secondCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setStrokeColor(androidxDatabindingViewDataBindingSafeUnboxFirstCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.labelText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxSecondCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstCount
        flag 1 (0x2L): secondCount
        flag 2 (0x4L): null
    flag mapping end*/
}
