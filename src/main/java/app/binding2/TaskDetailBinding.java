/*
 * Implements data binding for a task detail screen. The constructor maps forty-nine slots into the
 * AbstractScreenBinding superclass, and one bound variable, the TaskDetailViewModel, drives four
 * views. setModel stores the model and requests a rebind. executeBindings reads the model's
 * taskDetail LiveData, registers it in local field slot 0, and derives an isURL flag, a launch URL
 * and a name from its current TaskDetailBean. Later emissions from that LiveData reach
 * onFieldChange, which sets a dirty bit so that the next pass reads the value again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean;

import app.recycler.BindingAdapters;
import app.screen.TaskDetailViewModel;

public class TaskDetailBinding extends AbstractScreenBinding {

    /**
     * There are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 48 come from these IDs; slots 0 to 4 are found through binding tags, and
        // those five views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427541, 5);
        sViewsWithIds.put(2131431428, 6);
        sViewsWithIds.put(2131429378, 7);
        sViewsWithIds.put(2131429039, 8);
        sViewsWithIds.put(2131431307, 9);
        sViewsWithIds.put(2131431305, 10);
        sViewsWithIds.put(2131428845, 11);
        sViewsWithIds.put(2131427936, 12);
        sViewsWithIds.put(2131427922, 13);
        sViewsWithIds.put(2131427884, 14);
        sViewsWithIds.put(2131427937, 15);
        sViewsWithIds.put(2131432117, 16);
        sViewsWithIds.put(2131430131, 17);
        sViewsWithIds.put(2131431084, 18);
        sViewsWithIds.put(2131431085, 19);
        sViewsWithIds.put(2131427924, 20);
        sViewsWithIds.put(2131431203, 21);
        sViewsWithIds.put(2131429361, 22);
        sViewsWithIds.put(2131431092, 23);
        sViewsWithIds.put(2131429065, 24);
        sViewsWithIds.put(2131427514, 25);
        sViewsWithIds.put(2131430133, 26);
        sViewsWithIds.put(2131429362, 27);
        sViewsWithIds.put(2131427883, 28);
        sViewsWithIds.put(2131430385, 29);
        sViewsWithIds.put(2131429381, 30);
        sViewsWithIds.put(2131431228, 31);
        sViewsWithIds.put(2131427878, 32);
        sViewsWithIds.put(2131429371, 33);
        sViewsWithIds.put(2131431166, 34);
        sViewsWithIds.put(2131429076, 35);
        sViewsWithIds.put(2131428710, 36);
        sViewsWithIds.put(2131430135, 37);
        sViewsWithIds.put(2131429373, 38);
        sViewsWithIds.put(2131427910, 39);
        sViewsWithIds.put(2131430392, 40);
        sViewsWithIds.put(2131429374, 41);
        sViewsWithIds.put(2131431167, 42);
        sViewsWithIds.put(2131427911, 43);
        sViewsWithIds.put(2131431402, 44);
        sViewsWithIds.put(2131429982, 45);
        sViewsWithIds.put(2131428304, 46);
        sViewsWithIds.put(2131428321, 47);
        sViewsWithIds.put(2131430391, 48);
    }

    /**
     * Bit 1 means the taskDetail LiveData changed, bit 2 a new model, bit 4 a full invalidation;
     * executeBindings masks with 7, so any of them starts a pass.
     */
    private long mDirtyFlags = -1L;

    public TaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 49 covers slots 0 to 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private TaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // The 1 is the local field count: one observed slot, used for taskDetail.
        super(bindingComponent, root, 1
                , (com.garrinix.util.ExpandableLayout) bindings[25]
                , (com.garrinix.util.CustomAppBarLayout) bindings[5]
                , null
                , (com.google.android.material.button.MaterialButton) bindings[32]
                , (com.google.android.material.button.MaterialButton) bindings[28]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[39]
                , (com.google.android.material.button.MaterialButton) bindings[43]
                , (com.google.android.material.button.MaterialButton) bindings[13]
                , (com.google.android.material.button.MaterialButton) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (com.garrinix.util.ExpandableLayout) bindings[36]
                , (com.google.android.flexbox.FlexboxLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.recyclerview.widget.RecyclerView) bindings[48]
                , (androidx.recyclerview.widget.RecyclerView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                , (android.view.View) bindings[16]

        );
        // Drops the binding tags that mapBindings used to find the five tag-located views.
        this.layoutJudgement.setTag(null);
        this.main.setTag(null);
        this.rootLayoutKashfFehreste.setTag(null);
        this.textView41.setTag(null);
        this.textViewKashfFehreste.setTag(null);

        setRootTag(root);
        // Schedules the first pass so the views reflect the model, or its absence, right away.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidation bit alone; it still falls within the mask of 7 in
            // executeBindings.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ID 115 is handled; any object that is not a TaskDetailViewModel fails the cast with
        // ClassCastException.
        if (115 == variableId) {
            setModel((app.screen.TaskDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TaskDetailViewModel viewModel) {
        this.mModel = viewModel;
        synchronized (this) {
            // Bit 2 records the new model; the LiveData registration is switched on the next
            // executeBindings, not here.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field and holds the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTaskDetail((LiveData<TaskDetailBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTaskDetail(LiveData<TaskDetailBean> ViewModelTaskDetail, int fieldId) {
        // fieldId 0 is the data-binding ID for a change to the whole object, which a LiveData
        // emission reports; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, without the lock, after the dirty bits have been taken.
        TaskDetailViewModel viewModel = this.mModel;
        long dirtyVal1 = 7 & dirtyFlags; // dirty flag values
        boolean viewModelTaskDetailIsUrlValue = false;
        Boolean viewModelTaskDetailIsUrl = null;
        String viewModelTaskDetailLaunchUrl = null;
        boolean notViewModelTaskDetailIsUrl;
        String viewModelTaskDetailLanguageName;
        if (dirtyVal1 != 0) {
            LiveData<TaskDetailBean> viewModelTaskDetail;
            // A null model leads to a null LiveData, and registering null clears slot 0.
            if (viewModel != null) {
                // read viewModel.taskDetail
                viewModelTaskDetail = viewModel.getTaskDetail();
            } else {
                viewModelTaskDetail = null;
            }
            // Registering on every dirty pass keeps slot 0 on the current model's LiveData, so a
            // replaced model stops sending changes here.
            updateLiveDataRegistration(0, viewModelTaskDetail);

            TaskDetailBean viewModelTaskDetailGetValue;
            if (viewModelTaskDetail != null) {
                // read viewModel.taskDetail.getValue()
                viewModelTaskDetailGetValue = viewModelTaskDetail.getValue();
            } else {
                viewModelTaskDetailGetValue = null;
            }

            if (viewModelTaskDetailGetValue != null) {
                viewModelTaskDetailIsUrl = viewModelTaskDetailGetValue.isURL();
                viewModelTaskDetailLaunchUrl = viewModelTaskDetailGetValue.getLaunchURL();
                viewModelTaskDetailLanguageName = viewModelTaskDetailGetValue.getName();
            } else {
                viewModelTaskDetailLanguageName = null;
                viewModelTaskDetailLaunchUrl = null;
            }
            // null unboxes to false. With no detail, layoutJudgement is hidden, rootLayoutKashfFehreste is shown,
            // and both labels get null text. With isUrl true, the panels swap and the launch URL
            // is shown.
            viewModelTaskDetailIsUrlValue = safeUnbox(viewModelTaskDetailIsUrl);
            // read !(viewModel.taskDetail.getValue().isUrl)
            notViewModelTaskDetailIsUrl = !viewModelTaskDetailIsUrlValue;
        } else {
            // With nothing dirty these defaults only satisfy definite assignment; the block below
            // checks the same condition, so they are never applied.
            notViewModelTaskDetailIsUrl = false;
            viewModelTaskDetailLanguageName = null;
        }

        if (dirtyVal1 != 0) {
            // The two panels always receive opposite flags: isURL false gives false to
            // layoutJudgement and true to rootLayoutKashfFehreste.
            BindingAdapters.setVisible(this.layoutJudgement, viewModelTaskDetailIsUrlValue);
            BindingAdapters.setVisible(this.rootLayoutKashfFehreste, notViewModelTaskDetailIsUrl);
            // textView41 gets the launch URL and textViewKashfFehreste the bean's getName value;
            // either may be null.
            TextViewBindingAdapter.setText(this.textView41, viewModelTaskDetailLaunchUrl);
            TextViewBindingAdapter.setText(this.textViewKashfFehreste, viewModelTaskDetailLanguageName);
        }
    }
}
