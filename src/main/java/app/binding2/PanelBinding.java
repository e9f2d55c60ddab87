/*
 * Maps the views of an expandable section into the ExpandableSectionBinding fields and keeps
 * attachmentRelative's visibility in step with the expanded flag. A static table gives each view
 * id a slot; the public constructor has mapBindings fill an array of 41 slots from the root, and
 * the private one passes those slots to the superclass by position. setExpanded, or setVariable
 * with id 59, stores the flag, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the dirty bits and applies the visibility, and each method reads or changes
 * mDirtyFlags inside synchronized(this).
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

import com.google.android.material.button.MaterialButton;
import com.garrinix.util.ExpandableLayout;

import app.recycler.BindingAdapters;

/**
 * Binds an expandable section. The one value it applies is the visibility of
 * attachmentRelative, taken from the expanded flag.
 */
public class PanelBinding extends ExpandableSectionBinding  {

    /**
     * Null because no slot is filled from an included layout's own binding; include1 and include2
     * appear in the id table below as plain views instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array; the listed slots run
        // from 2 to 40, and slots 0 and 1 are not listed here, being the ones the constructor
        // reads as the root ConstraintLayout and a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actualSessionRelief, 2);
        sViewsWithIds.put(R.id.banksBeforeExpandableTable, 3);
        sViewsWithIds.put(R.id.banksBeforeExpandableTableAction, 4);
        sViewsWithIds.put(R.id.banksImage, 5);
        sViewsWithIds.put(R.id.bottomItems, 6);
        sViewsWithIds.put(R.id.bottom_sheet_container, 7);
        sViewsWithIds.put(R.id.buttonApplyAll, 8);
        sViewsWithIds.put(R.id.buttonCourtSelection, 9);
        sViewsWithIds.put(R.id.buttonDatePicker, 10);
        sViewsWithIds.put(R.id.buttonDeleteSelected, 11);
        sViewsWithIds.put(R.id.guideline13, 12);
        sViewsWithIds.put(R.id.guideline14, 13);
        sViewsWithIds.put(R.id.guideline16, 14);
        sViewsWithIds.put(R.id.imageView10, 15);
        sViewsWithIds.put(R.id.imageView13expandableArrow, 16);
        sViewsWithIds.put(R.id.imageView27, 17);
        sViewsWithIds.put(R.id.imageView31, 18);
        sViewsWithIds.put(R.id.imageView7, 19);
        sViewsWithIds.put(R.id.include1, 20);
        sViewsWithIds.put(R.id.include2, 21);
        sViewsWithIds.put(R.id.linearLayout_change_case, 22);
        sViewsWithIds.put(2131429025, 23);
        sViewsWithIds.put(R.id.recycler_view_results_hozur_an_dadgaho, 24);
        sViewsWithIds.put(R.id.rule_of_pardis_or_mazeroon, 25);
        sViewsWithIds.put(R.id.rule_of_pardis_or_mazeroonsection, 26);
        sViewsWithIds.put(R.id.section_judges, 27);
        sViewsWithIds.put(R.id.section_judges_nos, 28);
        sViewsWithIds.put(R.id.section_judges_nos_expandable, 29);
        sViewsWithIds.put(R.id.section_judges_nos_recycler, 30);
        sViewsWithIds.put(R.id.section_judges_recycler, 31);
        sViewsWithIds.put(R.id.selectAllBank, 32);
        sViewsWithIds.put(R.id.selectAllBanks, 33);
        sViewsWithIds.put(R.id.separatorView, 34);
        sViewsWithIds.put(R.id.spinner_side, 35);
        sViewsWithIds.put(R.id.spinner_similar_methods, 36);
        sViewsWithIds.put(R.id.textInputLayout3, 37);
        sViewsWithIds.put(R.id.textView10, 38);
        sViewsWithIds.put(R.id.textView13, 39);
        sViewsWithIds.put(R.id.textView13Content, 40);
    }
    /**
     * The layout's root, kept in its own field because it is not one of the views handed to the
     * superclass.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 41 is the array length, one more than the highest slot, 40, so any slot added to the table
     * above 40 needs this count raised to match.
     */
    public PanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[i] is cast and passed by position, so the order of these arguments must follow
     * the superclass constructor's parameters; the 0 tells ViewDataBinding that no observable
     * fields are tracked, which is why onFieldChange can always return false.
     */
    private PanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[37]
            , (Barrier) bindings[11]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (ConstraintLayout) bindings[8]
            , (AppCompatImageView) bindings[29]
            , (ConstraintLayout) bindings[27]
            , (TextView) bindings[31]
            , (AppCompatTextView) bindings[28]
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
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Once the views are held in fields, the tags on the root and on attachmentRelative are
        // reset to null.
        this.mboundView0.setTag(null);
        this.attachmentRelative.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // The field initialiser for mDirtyFlags runs after super returns, so its all-ones value is
        // already set here and is replaced by 0x2; this makes the first executeBindings apply the
        // visibility even before setExpanded is ever called.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so a setExpanded that arrives
        // while binding is under way sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isExpanded = mExpanded;
        // The 0x3 mask covers both bits: after the constructor the flags are 0x2, and 0x2 & 0x3 =
        // 2, so setVisible runs; after setExpanded(true) they are 0x1, and 0x1 & 0x3 = 1, so
        // setVisible(attachmentRelative, true) runs; with flags of 0 nothing is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.attachmentRelative, isExpanded);
        }
    }
    // Bit 0x1: expanded state changed; bit 0x2: full rebind requested.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
