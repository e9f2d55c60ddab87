/*
 * Binds an expandable section layout, where one boolean, set through setVariable or setExpanded,
 * drives the visibility of attachmentRelative. The constructor resolves 41 view slots through
 * mapBindings and passes them to the ExpandableSectionBinding superclass. Setters and
 * invalidateAll record work as bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then takes and clears those bits in one locked step and applies the stored
 * value. No observable fields are watched, so only these explicit calls cause updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.recycler.BindingAdapters;

public class ExpandableSectionBinding2 extends ExpandableSectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are paired with slots 2 to 40 of the array mapBindings fills; slots 0 and 1 get no
        // entry here.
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
        sViewsWithIds.put(2131427611, 11);
        sViewsWithIds.put(2131432117, 12);
        sViewsWithIds.put(2131431082, 13);
        sViewsWithIds.put(2131431154, 14);
        sViewsWithIds.put(2131427913, 15);
        sViewsWithIds.put(2131429386, 16);
        sViewsWithIds.put(2131431304, 17);
        sViewsWithIds.put(2131429093, 18);
        sViewsWithIds.put(2131430870, 19);
        sViewsWithIds.put(2131430866, 20);
        sViewsWithIds.put(2131429363, 21);
        sViewsWithIds.put(2131431096, 22);
        sViewsWithIds.put(2131429025, 23);
        sViewsWithIds.put(2131428771, 24);
        sViewsWithIds.put(2131430387, 25);
        sViewsWithIds.put(2131431228, 26);
        sViewsWithIds.put(2131428088, 27);
        sViewsWithIds.put(2131428090, 28);
        sViewsWithIds.put(2131428087, 29);
        sViewsWithIds.put(2131431347, 30);
        sViewsWithIds.put(2131428089, 31);
        sViewsWithIds.put(2131428347, 32);
        sViewsWithIds.put(2131431271, 33);
        sViewsWithIds.put(2131429088, 34);
        sViewsWithIds.put(2131430412, 35);
        sViewsWithIds.put(2131430377, 36);
        sViewsWithIds.put(2131427471, 37);
        sViewsWithIds.put(2131431113, 38);
        sViewsWithIds.put(2131431226, 39);
        sViewsWithIds.put(2131429523, 40);
    }

    private final ConstraintLayout mRootView;
    // bit 0: expanded, bit 1: invalidate all
    private long mDirtyFlags = -1;

    public ExpandableSectionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the slot count, one past the highest index (40) in sViewsWithIds, so every mapped
        // index fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ExpandableSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed local fields, which matches
        // onFieldChange always returning false; each other argument is a slot cast to the type the
        // superclass expects, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[37]
                , (Barrier) bindings[11]
                , (TextView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[10]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[29]
                , (ConstraintLayout) bindings[27]
                , (TextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (ConstraintLayout) bindings[32]
                , (AppCompatTextView) bindings[6]
                , (ExpandableLayout) bindings[24]
                , (AppCompatImageView) bindings[23]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[34]
                , (AppCompatImageView) bindings[18]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[40]
                , (RecyclerView) bindings[36]
                , (RecyclerView) bindings[25]
                , (ExpandableLayout) bindings[35]
                , (LinearLayout) bindings[20]
                , (ExpandableLayout) bindings[19]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[38]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[17]
                , (ExpandableLayout) bindings[30]
                , (RelativeLayout) bindings[1]
                , (View) bindings[12]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Tags on the root and attachmentRelative are cleared once mapped, and setRootTag then
        // associates root with this binding.
        this.mRootView.setTag(null);
        this.attachmentRelative.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees a dirty bit and applies mExpanded even if
        // setExpanded is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: it replaces a pending bit 0 with bit 1, which the 0x3 mask in
            // executeBindings still counts as work.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 59 is handled; the (boolean) cast unboxes the Object, so null throws
        // NullPointerException and a non-Boolean throws ClassCastException, while other ids return
        // false.
        if (59 == variableId) {
            setExpanded((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        // The field is written before the dirty bit is set, so the rebind this bit triggers reads
        // the new value.
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are swapped out, so a setExpanded arriving after the swap sets bit
        // 0 again and gets its own pass.
        boolean Expanded = this.mExpanded;

        // Either bit passes the mask: setExpanded(true) leaves flags 0x1, 0x1 & 0x3 = 1, so
        // setVisible(attachmentRelative, true) runs; flags of 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisible(this.attachmentRelative, Expanded);
        }
    }
}
