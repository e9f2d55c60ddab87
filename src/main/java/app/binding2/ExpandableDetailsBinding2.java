/*
 * Binds an expandable details section with many views, of which only one RelativeLayout is driven
 * by data: its visibility follows the expanded flag. setExpanded stores the flag, marks bit 0x1
 * and asks for a rebind, while invalidateAll marks 0x2. executeBindings clears both bits under the
 * lock and, if either was set, passes the current flag to BindingAdapters.setVisible.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.recycler.BindingAdapters;


import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

public class ExpandableDetailsBinding2 extends ExpandableSectionBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with these ids are placed in slots 2 to 40 of the bindings array. Slot 0 is the root,
     * and slot 1, the only other slot not listed, holds the RelativeLayout whose tag the
     * constructor clears.
     */
    @Nullable private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131427710, 2);
        sViewIds.put(2131427333, 3);
        sViewIds.put(2131427334, 4);
        sViewIds.put(2131429070, 5);
        sViewIds.put(2131428414, 6);
        sViewIds.put(2131431115, 7);
        sViewIds.put(2131427920, 8);
        sViewIds.put(2131427908, 9);
        sViewIds.put(2131427889, 10);
        sViewIds.put(2131427611, 11);
        sViewIds.put(2131432117, 12);
        sViewIds.put(2131431082, 13);
        sViewIds.put(2131431154, 14);
        sViewIds.put(2131427913, 15);
        sViewIds.put(2131429386, 16);
        sViewIds.put(2131431304, 17);
        sViewIds.put(2131429093, 18);
        sViewIds.put(2131430870, 19);
        sViewIds.put(2131430866, 20);
        sViewIds.put(2131429363, 21);
        sViewIds.put(2131431096, 22);
        sViewIds.put(2131429025, 23);
        sViewIds.put(2131428771, 24);
        sViewIds.put(2131430387, 25);
        sViewIds.put(2131431228, 26);
        sViewIds.put(2131428088, 27);
        sViewIds.put(2131428090, 28);
        sViewIds.put(2131428087, 29);
        sViewIds.put(2131431347, 30);
        sViewIds.put(2131428089, 31);
        sViewIds.put(2131428347, 32);
        sViewIds.put(2131431271, 33);
        sViewIds.put(2131429088, 34);
        sViewIds.put(2131430412, 35);
        sViewIds.put(2131430377, 36);
        sViewIds.put(2131427471, 37);
        sViewIds.put(2131431113, 38);
        sViewIds.put(2131431226, 39);
        sViewIds.put(2131429523, 40);
    }

    @NonNull private final ConstraintLayout rootLayout;

    /**
     * Holds -1 only until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    private ExpandableDetailsBinding2(
            DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Each slot is cast to the type expected at that position of the superclass constructor.
        // The slots appear out of numeric order, so an index and its type must be changed
        // together.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[37],
                (Barrier) bindings[11],
                (TextView) bindings[2],
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[9],
                (AppCompatTextView) bindings[15],
                (ConstraintLayout) bindings[8],
                (AppCompatImageView) bindings[29],
                (ConstraintLayout) bindings[27],
                (TextView) bindings[31],
                (AppCompatTextView) bindings[28],
                (ConstraintLayout) bindings[32],
                (AppCompatTextView) bindings[6],
                (ExpandableLayout) bindings[24],
                (AppCompatImageView) bindings[23],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[34],
                (AppCompatImageView) bindings[18],
                (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[16],
                (LinearLayout) bindings[40],
                (RecyclerView) bindings[36],
                (RecyclerView) bindings[25],
                (ExpandableLayout) bindings[35],
                (LinearLayout) bindings[20],
                (ExpandableLayout) bindings[19],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[38],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[39],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[33],
                (AppCompatTextView) bindings[17],
                (ExpandableLayout) bindings[30],
                (RelativeLayout) bindings[1],
                (View) bindings[12]);
        // Tags are cleared on the root and on the one view executeBindings writes to; then
        // setRootTag records this binding on root before the first invalidation.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.attachmentRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ExpandableDetailsBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots cover indexes 0 to 40: the root, the RelativeLayout and the 39 ids in sViewIds.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 41, sIncludes, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 & 0x3 is non-zero, so a full invalidation re-applies visibility even when
            // setExpanded was never called, using whatever mExpanded currently holds.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The value must be a non-null Boolean, since it is cast and then unboxed for setExpanded;
        // any id other than 59 returns false.
        if (59 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Setting the same value again still marks 0x1, so visibility is re-applied on the next
        // pass.
        this.mExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step keeps a concurrent setExpanded from
            // being cleared unseen; its bit starts the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean expanded = this.mExpanded;
        boolean visible = false;

        // Mask 0x3 covers both bits. Example: setExpanded(true) gives flags 0x1, and 0x1 & 0x3 =
        // 1, so visible becomes true and is applied; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            visible = expanded;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.attachmentRelative, visible);
        }
    }
}
