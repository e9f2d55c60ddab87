/*
 * Binds a checklist detail view model to its views. The constructor collects 61 views into the
 * bindings array. A new view model, a change to the checklist LiveData or invalidateAll each
 * writes a bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings
 * copies and clears those bits, registers the LiveData observer again and reads the
 * ChecklistDetailBean step by step with null checks. It then sets visibility on the due-date,
 * learner and locked-by text views and sets the title and learner text.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistDetailBean;
import com.garrinix.spc.bean.SabaDateMoshi;
import com.garrinix.util.ExpandableLayout;

public class ChecklistDetailBindingImpl extends DetailBinding2  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array for views reached only by id. Slots 0 to 4
     * are not listed here; they hold the root and the views that carry binding expressions, which
     * is why the first id takes slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home, 5);
        sViewsWithIds.put(R.id.due_date_container, 6);
        sViewsWithIds.put(R.id.due_assign_container, 7);
        sViewsWithIds.put(R.id.rating_container, 8);
        sViewsWithIds.put(R.id.intended_label, 9);
        sViewsWithIds.put(R.id.assinged_container, 10);
        sViewsWithIds.put(R.id.attachment_container, 11);
        sViewsWithIds.put(R.id.reminder_container, 12);
        sViewsWithIds.put(R.id.add_reminder_group, 13);
        sViewsWithIds.put(R.id.error_label, 14);
        sViewsWithIds.put(R.id.allow_screenshot_icon, 15);
        sViewsWithIds.put(R.id.allow_screen_shot_progress_bar, 16);
        sViewsWithIds.put(R.id.allow_screenshot_description, 17);
        sViewsWithIds.put(R.id.assigned_icon, 18);
        sViewsWithIds.put(R.id.assigned_label, 19);
        sViewsWithIds.put(R.id.assigned_arrow, 20);
        sViewsWithIds.put(R.id.assigned_on_label, 21);
        sViewsWithIds.put(R.id.last_updated_icon, 22);
        sViewsWithIds.put(R.id.last_updated_label, 23);
        // Slot 60 is the highest, so the array built by mapBindings needs 61 entries.
        sViewsWithIds.put(R.id.last_updated_arrow, 24);
        sViewsWithIds.put(R.id.last_updated_on_label, 25);
        sViewsWithIds.put(R.id.intended_audience_arrow, 26);
        sViewsWithIds.put(R.id.intended_audience_layout, 27);
        sViewsWithIds.put(R.id.view_attachment_icon, 28);
        sViewsWithIds.put(R.id.view_attachment_layout, 29);
        sViewsWithIds.put(R.id.view_attachment_arrow, 30);
        sViewsWithIds.put(R.id.due_date_icon, 31);
        sViewsWithIds.put(R.id.due_date_layout, 32);
        sViewsWithIds.put(R.id.due_date_arrow, 33);
        sViewsWithIds.put(R.id.reminder_icon, 34);
        sViewsWithIds.put(R.id.start_date_label, 35);
        sViewsWithIds.put(R.id.due_date_start, 36);
        sViewsWithIds.put(R.id.end_date_label, 37);
        sViewsWithIds.put(R.id.due_date_end, 38);
        sViewsWithIds.put(R.id.reminder_date_label, 39);
        sViewsWithIds.put(R.id.add_reminder_arrow, 40);
        sViewsWithIds.put(R.id.related_container, 41);
        sViewsWithIds.put(R.id.related_courses_recycler_view, 42);
        sViewsWithIds.put(R.id.history_title, 43);
        sViewsWithIds.put(R.id.history_container, 44);
        sViewsWithIds.put(R.id.comment_title, 45);
        sViewsWithIds.put(R.id.comment_container, 46);
        sViewsWithIds.put(R.id.comments_recycler_view, 47);
        sViewsWithIds.put(R.id.history_list_text, 48);
        sViewsWithIds.put(R.id.history_list_group, 49);
        sViewsWithIds.put(R.id.history_recycler_view, 50);
        sViewsWithIds.put(R.id.history_title_more, 51);
        sViewsWithIds.put(R.id.history_title_more_arrow, 52);
        sViewsWithIds.put(R.id.comment_title_layout, 53);
        sViewsWithIds.put(R.id.comment_title_more, 54);
        sViewsWithIds.put(R.id.comment_title_more_arrow, 55);
        sViewsWithIds.put(R.id.message_recycler_view, 56);
        sViewsWithIds.put(R.id.history_item_container, 57);
        sViewsWithIds.put(R.id.comment_show_button, 58);
        sViewsWithIds.put(R.id.comment_edit_text, 59);
        sViewsWithIds.put(R.id.comment_post_button, 60);
    }

    /**
     * Bit 0x1 means the checklist LiveData changed, 0x2 that a view model was set and 0x4 that
     * everything was invalidated. Starting at -1 sets every bit, so the first executeBindings
     * passes its 0x7 check.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;

    public ChecklistDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 61-slot array from the id table and
        // the layout's binding tags; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ChecklistDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, namely the single LiveData registered under
        // local id 0 in executeBindings. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (Barrier) bindings[13]
            , null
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
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the four expression-bound
        // text views.
        this.mboundView0.setTag(null);
        this.tvDueDate.setTag(null);
        this.tvLearnerName.setTag(null);
        this.tvLockedBy.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x4. No update
                // is lost, because executeBindings treats every bit in 0x7 the same.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since mDirtyFlags
            // starts at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the view model variable
        if (14 == variableId) {
            // A non-null value of another type throws ClassCastException. Null is accepted and
            // makes executeBindings pass false to every setVisible call.
            setViewModel((CheckListDetailViewModel) variable);
        }
        else {
            // Unknown ids leave all state untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckListDetailViewModel ViewModel) {
        // The field is stored before bit 0x2 is set under the lock, so the executeBindings pass
        // that consumes the bit reads this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 14 and schedules a rebind instead of binding inside this
        // call.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the LiveData from getChecklistDetails, registered in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData<ChecklistDetailBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<ChecklistDetailBean> ViewModelData
, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // rebind; any other id changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A change that arrives while the views
            // are being updated therefore sets a fresh bit and causes another pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckListDetailViewModel viewModel = mViewModel;
        boolean viewModelDataValueDueDateNotNull = false;
        String viewModelDataValueLearnerFullName = null;
        String viewModelDataValueChecklistName;
        boolean viewModelDataValueLockedByNotNull;
        String learnerFullNameText;
        boolean viewModelDataValueLearnerFullNameNotNull;

        // Mask 0x7 covers all three bits, so a new LiveData value, a new view model and a full
        // invalidate all lead to the same full re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel != null ? viewModel.getChecklistDetails() : null
            LiveData<ChecklistDetailBean> viewModelData = ((viewModel) != (null)) ? viewModel.getChecklistDetails() : null;

            // The observer on local id 0 is registered again on every pass. Passing null when
            // there is no view model stops observing the earlier LiveData, and a new view model's
            // LiveData replaces the old one.
            updateLiveDataRegistration(0, viewModelData);

            // A LiveData with no value yet yields null here, and every value derived below falls
            // back to null or false.
            ChecklistDetailBean viewModelDataValue = ((viewModelData) != (null)) ? viewModelData.getValue() : null;

            ChecklistDetailBean.Learner viewModelDataValueLearner;
            SabaDateMoshi viewModelDataValueDueDate;
            ChecklistDetailBean.LockedBy viewModelDataValueLockedBy;
            if (viewModelDataValue != null) {
                viewModelDataValueLearner = viewModelDataValue.getLearner();
                viewModelDataValueDueDate = viewModelDataValue.getDueDate();
                viewModelDataValueChecklistName = viewModelDataValue.getChecklistName();
                viewModelDataValueLockedBy = viewModelDataValue.getLockedBy();
            } else {
                viewModelDataValueLockedBy = null;
                viewModelDataValueLearner = null;
                viewModelDataValueDueDate = null;
                viewModelDataValueChecklistName = null;
            }

            // The full name stays null when there is no learner, so the learner view later gets
            // false visibility.
            if (viewModelDataValueLearner != null) {
                viewModelDataValueLearnerFullName = viewModelDataValueLearner.getFullName();
            }

            viewModelDataValueDueDateNotNull = ((viewModelDataValueDueDate) != (null));
            viewModelDataValueLockedByNotNull = ((viewModelDataValueLockedBy) != (null));
            // read String.format(tvLearnerName.getResources().getString(...), learner full name)
            learnerFullNameText = String.format(tvLearnerName.getResources().getString(2132019150), viewModelDataValueLearnerFullName);
            // The format above runs even when the name is null; only this flag decides whether the
            // learner view is shown.
            viewModelDataValueLearnerFullNameNotNull = ((viewModelDataValueLearnerFullName) != (null));
        } else {
            viewModelDataValueLockedByNotNull = false;
            viewModelDataValueChecklistName = null;
            learnerFullNameText = null;
            viewModelDataValueLearnerFullNameNotNull = false;
        }
        // The due-date and locked-by views get only visibility here; their text is not set by this
        // binding.
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a bean with a due date, a learner whose full name is Ana and no lockedBy
            // gives tvDueDate true, tvLearnerName true with the formatted name, and tvLockedBy
            // false.
            BindingAdapters.setVisible(this.tvDueDate, viewModelDataValueDueDateNotNull);
            BindingAdapters.setVisible(this.tvLearnerName, viewModelDataValueLearnerFullNameNotNull);
            TextViewBindingAdapter.setText(this.tvLearnerName, learnerFullNameText);
            BindingAdapters.setVisible(this.tvLockedBy, viewModelDataValueLockedByNotNull);
            // The checklist name goes straight to the title, including null when no bean has been
            // loaded.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelDataValueChecklistName);
        }
    }
}
