/*
 * Implements data binding for a card layout. The constructor collects forty views into an array,
 * passes them to the ExpandableSectionBinding superclass, and then keeps the views in step with
 * one bound variable, the expanded flag. setExpanded or setVariable stores the flag, sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * instance lock and passes the flag with attachmentRelative to BindingAdapters.setVisible. No
 * observable fields are registered, so only these setters and invalidateAll cause work.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

import app.recycler.BindingAdapters;

public class ExpandableCardBinding extends ExpandableSectionBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view resource IDs to slots 2 through 39 of the bindings array; slots 0 and 1 are
        // not listed and are filled by mapBindings from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427710, 2);
        sViewsWithIds.put(2131427333, 3);
        sViewsWithIds.put(2131427334, 4);
        sViewsWithIds.put(2131429070, 5);
        sViewsWithIds.put(2131428414, 6);
        sViewsWithIds.put(2131431115, 7);
        sViewsWithIds.put(2131427920, 8);
        sViewsWithIds.put(2131427908, 9);
        sViewsWithIds.put(2131427889, 10);
        sViewsWithIds.put(2131432117, 11);
        sViewsWithIds.put(2131431082, 12);
        sViewsWithIds.put(2131431154, 13);
        sViewsWithIds.put(2131427913, 14);
        sViewsWithIds.put(2131429386, 15);
        sViewsWithIds.put(2131431304, 16);
        sViewsWithIds.put(2131429093, 17);
        sViewsWithIds.put(2131430870, 18);
        sViewsWithIds.put(2131430866, 19);
        sViewsWithIds.put(2131429363, 20);
        sViewsWithIds.put(2131431096, 21);
        sViewsWithIds.put(2131429025, 22);
        sViewsWithIds.put(2131428771, 23);
        sViewsWithIds.put(2131430387, 24);
        sViewsWithIds.put(2131431228, 25);
        sViewsWithIds.put(2131428088, 26);
        sViewsWithIds.put(2131428090, 27);
        sViewsWithIds.put(2131428087, 28);
        sViewsWithIds.put(2131431347, 29);
        sViewsWithIds.put(2131428089, 30);
        sViewsWithIds.put(2131428347, 31);
        sViewsWithIds.put(2131431271, 32);
        sViewsWithIds.put(2131429088, 33);
        sViewsWithIds.put(2131430412, 34);
        sViewsWithIds.put(2131430377, 35);
        sViewsWithIds.put(2131427471, 36);
        sViewsWithIds.put(2131431113, 37);
        sViewsWithIds.put(2131431226, 38);
        sViewsWithIds.put(2131429523, 39);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit value 1 marks a changed expanded flag and 2 a full invalidation; the -1 start sets every
     * bit, but the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ExpandableCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the size of the bindings array and must cover the highest slot used, 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Slot indexes here must match sViewsWithIds and the tagged views; the local field count of 0
     * means nothing is observed, which is why onFieldChange returns false.
     */
    private ExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[36]
                , null
                , (TextView) bindings[2]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[9]
                , (AppCompatTextView) bindings[14]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[28]
                , (ConstraintLayout) bindings[26]
                , (TextView) bindings[30]
                , (AppCompatTextView) bindings[27]
                , (ConstraintLayout) bindings[31]
                , (AppCompatTextView) bindings[6]
                , (ExpandableLayout) bindings[23]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[33]
                , (AppCompatImageView) bindings[17]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[15]
                , (LinearLayout) bindings[39]
                , (RecyclerView) bindings[35]
                , (RecyclerView) bindings[24]
                , (ExpandableLayout) bindings[34]
                , (LinearLayout) bindings[19]
                , (ExpandableLayout) bindings[18]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[37]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[38]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[16]
                , (ExpandableLayout) bindings[29]
                , (RelativeLayout) bindings[1]
                , (View) bindings[11]
        );
        // Removes the binding tags that mapBindings used to locate the root and
        // attachmentRelative, then records this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.attachmentRelative.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the views reflect the current expanded value
        // before any setter runs.
        invalidateAll();
    }

    /**
     * Reports pending work while any dirty bit is set, that is, between a setter or invalidateAll
     * and the next executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 59 is handled, through setExpanded; the value is cast and unboxed, so a
        // null for that ID throws NullPointerException.
        if (59 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // executeBindings reads the field after it has taken the bits.
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property listeners hear about ID 59 before the rebind is requested.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one synchronized step means a setter that runs during
        // this pass sets a fresh bit and causes its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = this.mExpanded;
        // The mask 3 covers both bits: after setExpanded alone the flags are 1, after
        // invalidateAll they are 2, and 1 & 3 or 2 & 3 is non-zero, so the flag is applied again.
        if ((dirtyFlags & 3) != 0) {
            // read expanded
            boolean isExpanded = expanded;

            BindingAdapters.setVisible(this.attachmentRelative, isExpanded);
        }
    }

}
