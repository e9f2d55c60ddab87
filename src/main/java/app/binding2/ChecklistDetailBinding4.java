/*
 * Binds a checklist detail screen to a CheckListDetailViewModel by observing the view model's
 * checklist detail LiveData. The constructor maps 61 views into superclass fields. Setting a view
 * model or receiving a LiveData update sets a dirty bit and schedules a rebind. executeBindings
 * then re-registers the observer on the current LiveData and reads its bean. From it, it writes
 * the title text and the learner line text, and sets flags for the learner, due-date and locked-by
 * views. Only whether a due date or lock exists is used; their values are not written here.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import checklist.detail.CheckListDetailViewModel;
import app.recycler.BindingAdapters;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean;
import com.garrinix.spc.bean.SabaDateMoshi;
import com.garrinix.util.ExpandableLayout;

public class ChecklistDetailBinding4 extends DetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps raw view IDs to bindings slots 5 to 60. Slot 0 is the root FrameLayout, and slots 1 to
     * 4 are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131429796, 5);
        sViewsWithIds.put(2131429377, 6);
        sViewsWithIds.put(2131429031, 7);
        sViewsWithIds.put(2131431112, 8);
        sViewsWithIds.put(2131428845, 9);
        sViewsWithIds.put(2131427936, 10);
        sViewsWithIds.put(2131427935, 11);
        sViewsWithIds.put(2131427950, 12);
        sViewsWithIds.put(2131427617, 13);
        sViewsWithIds.put(2131432117, 14);
        sViewsWithIds.put(2131428203, 15);
        sViewsWithIds.put(2131429057, 16);
        sViewsWithIds.put(2131430072, 17);
        sViewsWithIds.put(2131431081, 18);
        sViewsWithIds.put(2131431154, 19);
        sViewsWithIds.put(2131427913, 20);
        sViewsWithIds.put(2131431165, 21);
        sViewsWithIds.put(2131431164, 22);
        sViewsWithIds.put(2131427909, 23);
        sViewsWithIds.put(2131429384, 24);
        sViewsWithIds.put(2131431259, 25);
        sViewsWithIds.put(2131428207, 26);
        sViewsWithIds.put(2131431260, 27);
        sViewsWithIds.put(2131431397, 28);
        sViewsWithIds.put(2131428306, 29);
        sViewsWithIds.put(2131428596, 30);
        sViewsWithIds.put(2131428470, 31);
        sViewsWithIds.put(2131427893, 32);
        sViewsWithIds.put(2131427907, 33);
        sViewsWithIds.put(2131427929, 34);
        sViewsWithIds.put(2131428314, 35);
        sViewsWithIds.put(2131429386, 36);
        sViewsWithIds.put(2131431304, 37);
        sViewsWithIds.put(2131429093, 38);
        sViewsWithIds.put(2131430870, 39);
        sViewsWithIds.put(2131429475, 40);
        sViewsWithIds.put(2131429375, 41);
        sViewsWithIds.put(2131431169, 42);
        sViewsWithIds.put(2131429032, 43);
        sViewsWithIds.put(2131428775, 44);
        sViewsWithIds.put(2131430136, 45);
        sViewsWithIds.put(2131431091, 46);
        sViewsWithIds.put(2131430394, 47);
        sViewsWithIds.put(2131431228, 48);
        sViewsWithIds.put(2131429361, 49);
        sViewsWithIds.put(2131431092, 50);
        sViewsWithIds.put(2131429021, 51);
        sViewsWithIds.put(2131428770, 52);
        sViewsWithIds.put(2131430133, 53);
        sViewsWithIds.put(2131431090, 54);
        sViewsWithIds.put(2131430385, 55);
        sViewsWithIds.put(2131431227, 56);
        sViewsWithIds.put(2131429367, 57);
        sViewsWithIds.put(2131431108, 58);
        sViewsWithIds.put(2131430367, 59);
        sViewsWithIds.put(2131428668, 60);
    }

    @NonNull
    private final FrameLayout frameRoot;

    /**
     * Bit 0x1 marks a LiveData update, 0x2 a new view model and 0x4 a full invalidation. Starting
     * at -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    public ChecklistDetailBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the total slot count: the root at 0 plus the 60 views numbered 1 to 60.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    private ChecklistDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 1 declares one observable local field, the checklist detail LiveData at
        // index 0. The next argument fills a superclass view with null. Every cast must follow the
        // superclass parameter order exactly. Many parameters share a type, so a swapped slot may
        // compile and bind the wrong view.
        super(bindingComponent, root, 1
                , null
                , (Barrier) bindings[13]
                , (MaterialButton) bindings[32]
                , (MaterialButton) bindings[33]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[20]
                , (MaterialButton) bindings[34]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[10]
                , (MaterialButton) bindings[12]
                , (LinearLayoutCompat) bindings[15]
                , (ProgressBar) bindings[26]
                , (ConstraintLayout) bindings[29]
                , (View) bindings[35]
                , (AppCompatTextView) bindings[31]
                , (EditText) bindings[30]
                , (AppCompatTextView) bindings[60]
                , (ExpandableLayout) bindings[52]
                , (ExpandableLayout) bindings[44]
                , (FlexboxLayout) bindings[9]
                , (AppCompatImageView) bindings[51]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[43]
                , (ImageView) bindings[16]
                , (AppCompatImageView) bindings[38]
                , (ConstraintLayout) bindings[49]
                , (ConstraintLayout) bindings[57]
                , (ConstraintLayout) bindings[41]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[36]
                , (LinearLayout) bindings[40]
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[17]
                , (ConstraintLayout) bindings[53]
                , (ConstraintLayout) bindings[45]
                , (RecyclerView) bindings[59]
                , (RecyclerView) bindings[55]
                , (RecyclerView) bindings[47]
                , (ExpandableLayout) bindings[39]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[54]
                , (AppCompatTextView) bindings[46]
                , (AppCompatTextView) bindings[50]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[58]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[42]
                , (AppCompatTextView) bindings[56]
                , (AppCompatTextView) bindings[48]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[37]
                , (AppCompatTextView) bindings[28]
                , (View) bindings[14]
        );
        // The root and the four text views this class writes have their tags cleared once
        // mapBindings has placed them.
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.tvDueDate.setTag(null);
        this.tvLearnerName.setTag(null);
        this.tvLockedBy.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() { synchronized (this) { if (mDirtyFlags != 0) { return true; } } return false; }

    /**
     * Sets only bit 0x4, which the 0x7 mask in executeBindings catches like any other change.
     */
    @Override
    public void invalidateAll() { synchronized (this) { mDirtyFlags = 4; } requestRebind(); }

    /**
     * Only local field 0, the checklist detail LiveData, is observed. A change reported for any
     * other local field is ignored with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { switch (localFieldId) { case 0 : { return onChangeBean((LiveData<ChecklistDetailBean>) object, fieldId); } } return false; }

    /**
     * A change with fieldId 0 sets bit 0x1 and returns true, so the framework schedules a rebind.
     * Any other fieldId is ignored.
     */
    private boolean onChangeBean(LiveData<ChecklistDetailBean> Bean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the view model's variable ID, matching the ID notified in setViewModel. Any other
        // ID returns false.
        if (14 == variableId) {
            setViewModel((checklist.detail.CheckListDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckListDetailViewModel viewModel) {
        // A new model is not observed right away. The LiveData registration moves to the new
        // model's LiveData in the next executeBindings.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically. Bits set by a change during this pass survive
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckListDetailViewModel viewModel = this.mViewModel;
        boolean hasDueDate = false;
        boolean hasLearnerName = false;
        boolean isLocked = false;
        String learnerName = null;
        String checklistName = null;
        String learnerText = null;

        // All three bits share one mask, so any change recomputes every value from scratch.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<ChecklistDetailBean> checklistDetail = null;
            if (viewModel != null) {
                checklistDetail = viewModel.getChecklistDetails();
            }
            // Points the observer for local field 0 at the current LiveData on every pass. With no
            // view model, null is passed and the previous LiveData is no longer observed.
            updateLiveDataRegistration(0, checklistDetail);

            ChecklistDetailBean bean = null;
            if (checklistDetail != null) {
                // The value is null before the LiveData holds one. Then the title stays null and
                // all three visibility flags stay false.
                bean = checklistDetail.getValue();
            }

            ChecklistDetailBean.Learner learner = null;
            SabaDateMoshi dueDate = null;
            ChecklistDetailBean.LockedBy lockedBy = null;
            if (bean != null) {
                learner = bean.getLearner();
                dueDate = bean.getDueDate();
                checklistName = bean.getChecklistName();
                lockedBy = bean.getLockedBy();
            }

            if (learner != null) {
                learnerName = learner.getFullName();
            }

            // Only presence matters here: a non-null due date or lock holder sets that view's flag
            // to true.
            hasDueDate = dueDate != null;
            isLocked = lockedBy != null;
            // Formatted even when learnerName is null; String.format renders a null argument as
            // the text null. In that case hasLearnerName is false, so the line also gets a false
            // visibility flag.
            learnerText = String.format(this.tvLearnerName.getResources().getString(2132019150), learnerName);
            hasLearnerName = learnerName != null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.tvDueDate, hasDueDate);
            BindingAdapters.setVisible(this.tvLearnerName, hasLearnerName);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so repeated passes do not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnerName, learnerText);
            BindingAdapters.setVisible(this.tvLockedBy, isLocked);
            // A null checklist name is passed through as is and clears the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, checklistName);
        }
    }
}
