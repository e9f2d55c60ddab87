/*
 * Binds a checklist detail screen whose view model supplies a LiveData of the checklist bean, and
 * updates the title, due date, learner name and lock views from its current value. Three things
 * mark the binding dirty and request a rebind: setViewModel or setVariable replacing the model,
 * the LiveData observer (registered during executeBindings) emitting, and invalidateAll.
 * executeBindings then takes and clears the dirty bits under the lock, reads the bean once and
 * writes visibility and text to four views. Every other view is only looked up and handed to the
 * superclass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;


import checklist.detail.CheckListDetailViewModel;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean;
import com.garrinix.spc.bean.SabaDateMoshi;
import com.garrinix.util.ExpandableLayout;

public class ChecklistDetailBinding extends DetailBinding2 {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Dirty bits are 1 when the observed LiveData emitted, 2 when the view model was replaced and
     * 4 after invalidateAll. After construction they are read and written only inside synchronized
     * (this).
     */
    private long mDirtyFlags;

    static {
        // Maps view IDs to slots 5 to 59 of the bindings array. Slots 0 to 4 are not listed here;
        // mapBindings fills them from the binding tags on the root and the tagged text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429796, 5);
        sViewsWithIds.put(2131429377, 6);
        sViewsWithIds.put(2131429031, 7);
        sViewsWithIds.put(2131431112, 8);
        sViewsWithIds.put(2131428845, 9);
        sViewsWithIds.put(2131427936, 10);
        sViewsWithIds.put(2131427935, 11);
        sViewsWithIds.put(2131427950, 12);
        sViewsWithIds.put(2131432117, 13);
        sViewsWithIds.put(2131428203, 14);
        sViewsWithIds.put(2131429057, 15);
        sViewsWithIds.put(2131430072, 16);
        sViewsWithIds.put(2131431081, 17);
        sViewsWithIds.put(2131431154, 18);
        sViewsWithIds.put(2131427913, 19);
        sViewsWithIds.put(2131431165, 20);
        sViewsWithIds.put(2131431164, 21);
        sViewsWithIds.put(2131427909, 22);
        sViewsWithIds.put(2131429384, 23);
        sViewsWithIds.put(2131431259, 24);
        sViewsWithIds.put(2131428207, 25);
        sViewsWithIds.put(2131431260, 26);
        sViewsWithIds.put(2131431397, 27);
        sViewsWithIds.put(2131428306, 28);
        sViewsWithIds.put(2131428596, 29);
        sViewsWithIds.put(2131428470, 30);
        sViewsWithIds.put(2131427893, 31);
        sViewsWithIds.put(2131427907, 32);
        sViewsWithIds.put(2131427929, 33);
        sViewsWithIds.put(2131428314, 34);
        sViewsWithIds.put(2131429386, 35);
        sViewsWithIds.put(2131431304, 36);
        sViewsWithIds.put(2131429093, 37);
        sViewsWithIds.put(2131430870, 38);
        sViewsWithIds.put(2131429475, 39);
        sViewsWithIds.put(2131429375, 40);
        sViewsWithIds.put(2131431169, 41);
        sViewsWithIds.put(2131429032, 42);
        sViewsWithIds.put(2131428775, 43);
        sViewsWithIds.put(2131430136, 44);
        sViewsWithIds.put(2131431091, 45);
        sViewsWithIds.put(2131430394, 46);
        sViewsWithIds.put(2131431228, 47);
        sViewsWithIds.put(2131429361, 48);
        sViewsWithIds.put(2131431092, 49);
        sViewsWithIds.put(2131429021, 50);
        sViewsWithIds.put(2131428770, 51);
        sViewsWithIds.put(2131430133, 52);
        sViewsWithIds.put(2131431090, 53);
        sViewsWithIds.put(2131430385, 54);
        sViewsWithIds.put(2131431227, 55);
        sViewsWithIds.put(2131429367, 56);
        sViewsWithIds.put(2131431108, 57);
        sViewsWithIds.put(2131430367, 58);
        sViewsWithIds.put(2131428668, 59);
    }

    public ChecklistDetailBinding(@Nullable DataBindingComponent componentIn, @NonNull View viewRoot) {
        // 60 slots hold the root at 0 plus the highest ID-mapped slot, 59.
        this(componentIn, viewRoot, ChecklistDetailBinding.mapBindings(componentIn, viewRoot, 60, includes, sViewsWithIds));
    }

    private ChecklistDetailBinding(DataBindingComponent componentIn, View viewRoot, Object[] bindings) {
        // The third argument reserves one observed local field, which is the slot later used for
        // the checklist LiveData. The casts read fixed slot positions, so a layout whose view type
        // differs at a slot fails here with ClassCastException.
        super(componentIn, viewRoot, 1, null, null, ((MaterialButton) bindings[31]), ((MaterialButton) bindings[32]), ((AppCompatTextView) bindings[22]), ((AppCompatTextView) bindings[19]), ((MaterialButton) bindings[33]), ((MaterialButton) bindings[11]), ((MaterialButton) bindings[10]), ((MaterialButton) bindings[12]), ((LinearLayoutCompat) bindings[14]), ((ProgressBar) bindings[25]), ((ConstraintLayout) bindings[28]), ((View) bindings[34]), ((AppCompatTextView) bindings[30]), ((EditText) bindings[29]), ((AppCompatTextView) bindings[59]), ((ExpandableLayout) bindings[51]), ((ExpandableLayout) bindings[43]), ((FlexboxLayout) bindings[9]), ((AppCompatImageView) bindings[50]), ((AppCompatImageView) bindings[7]), ((AppCompatImageView) bindings[42]), ((ImageView) bindings[15]), ((AppCompatImageView) bindings[37]), ((ConstraintLayout) bindings[48]), ((ConstraintLayout) bindings[56]), ((ConstraintLayout) bindings[40]), ((ConstraintLayout) bindings[6]), ((ConstraintLayout) bindings[23]), ((ConstraintLayout) bindings[35]), ((LinearLayout) bindings[39]), ((NestedScrollView) bindings[5]), ((TextView) bindings[16]), ((ConstraintLayout) bindings[52]), ((ConstraintLayout) bindings[44]), ((RecyclerView) bindings[58]), ((RecyclerView) bindings[54]), ((RecyclerView) bindings[46]), ((ExpandableLayout) bindings[38]), ((AppCompatTextView) bindings[17]), ((AppCompatTextView) bindings[53]), ((AppCompatTextView) bindings[45]), ((AppCompatTextView) bindings[49]), ((AppCompatTextView) bindings[2]), ((AppCompatTextView) bindings[57]), ((AppCompatTextView) bindings[3]), ((AppCompatTextView) bindings[4]), ((AppCompatTextView) bindings[1]), ((AppCompatTextView) bindings[8]), ((AppCompatTextView) bindings[18]), ((AppCompatTextView) bindings[21]), ((AppCompatTextView) bindings[20]), ((AppCompatTextView) bindings[41]), ((AppCompatTextView) bindings[55]), ((AppCompatTextView) bindings[47]), ((AppCompatTextView) bindings[24]), ((AppCompatTextView) bindings[26]), ((AppCompatTextView) bindings[36]), ((AppCompatTextView) bindings[27]), ((View) bindings[13]));
        // All bits are set so the binding counts as pending from the start; invalidateAll below
        // replaces them with bit 4.
        this.mDirtyFlags = -1L;
        this.rootLayout = ((FrameLayout) bindings[0]);
        // Clears the tags that mapBindings used to find the root and the four bound text views.
        this.rootLayout.setTag(null);
        this.tvDueDate.setTag(null);
        this.tvLearnerName.setTag(null);
        this.tvLockedBy.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange when the observed LiveData emits. Only fieldId 0, the whole
     * value, sets bit 1; returning true tells the base class a rebind is needed, and other field
     * IDs return false.
     */
    private boolean onChecklistDetailChanged(LiveData<ChecklistDetailBean> checklistDetailBeanLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings still has work to do.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone and replaces any other bits. Because executeBindings masks with 7,
            // this still forces a full recompute.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0 is ever registered, in executeBindings, so every other ID returns
        // false.
        switch (localFieldId) {
            case 0:
                return this.onChecklistDetailChanged(((LiveData<ChecklistDetailBean>) obj), fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable ID 14 is handled; other IDs return false so the caller knows the variable
        // does not belong to this layout. A non-null value of another type throws
        // ClassCastException.
        if (14 != variableId) {
            return false;
        }
        this.setViewModel(((CheckListDetailViewModel) variable));
        return true;
    }

    @Override
    public void setViewModel(@Nullable CheckListDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 2 marks the model as replaced. notifyPropertyChanged(14) uses the same ID that
        // setVariable accepts, and requestRebind schedules executeBindings.
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared in one locked step, so a change arriving during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckListDetailViewModel viewModel = this.mViewModel;
        // All three bits feed the same values, so any of them causes a full recompute. For
        // example, if only the LiveData emitted, dirtyFlags is 1 and 1 & 7 = 1, so the bean is
        // read again.
        long bindFlags = dirtyFlags & 7L;
        boolean hasDueDate = false;
        String learnerName = null;
        String checklistName;
        boolean isLocked;
        String learnerText;
        boolean hasLearnerName;
        if (bindFlags != 0L) {
            LiveData<ChecklistDetailBean> checklistDetail;
            if (viewModel != null) {
                checklistDetail = viewModel.getChecklistDetails();
            } else {
                checklistDetail = null;
            }
            // Moves the observer to the current LiveData, or drops it when the model or its
            // LiveData is null, so a replaced model's emissions no longer mark this binding dirty.
            this.updateLiveDataRegistration(0, checklistDetail);
            ChecklistDetailBean checklistDetailBean;
            if (checklistDetail != null) {
                checklistDetailBean = checklistDetail.getValue();
            } else {
                checklistDetailBean = null;
            }
            ChecklistDetailBean.Learner learner;
            SabaDateMoshi dueDate;
            ChecklistDetailBean.LockedBy lockedBy;
            // A null bean, such as before the first emission, leaves learner, due date and lock
            // null, so those three views are hidden and the title text is set to null.
            if (checklistDetailBean != null) {
                learner = checklistDetailBean.getLearner();
                dueDate = checklistDetailBean.getDueDate();
                checklistName = checklistDetailBean.getChecklistName();
                lockedBy = checklistDetailBean.getLockedBy();
            } else {
                lockedBy = null;
                learner = null;
                dueDate = null;
                checklistName = null;
            }
            if (learner != null) {
                learnerName = learner.getFullName();
            }
            // Only presence is checked; this binding toggles tvDueDate's visibility but never
            // writes its text.
            hasDueDate = dueDate != null;
            isLocked = lockedBy != null;
            // Formatted even when learnerName is null. tvLearnerName is hidden in that case, so this
            // text is not seen.
            learnerText = String.format(this.tvLearnerName.getResources().getString(2132019150), learnerName);
            // For example, a learner with a full name gives true and the formatted text; no
            // learner gives false and hides the view.
            hasLearnerName = learnerName != null;
        } else {
            isLocked = false;
            checklistName = null;
            learnerText = null;
            hasLearnerName = false;
        }
        // Same condition as above; the view writes stay outside the synchronized block.
        if (bindFlags != 0L) {
            BindingAdapters.setVisible(this.tvDueDate, hasDueDate);
            BindingAdapters.setVisible(this.tvLearnerName, hasLearnerName);
            TextViewBindingAdapter.setText(this.tvLearnerName, learnerText);
            BindingAdapters.setVisible(this.tvLockedBy, isLocked);
            TextViewBindingAdapter.setText(this.tvTitle, checklistName);
        }
    }
}
