package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean;
import com.garrinix.util.CustomAppBarLayout;
import com.garrinix.util.ExpandableLayout;

import app.screen.TaskDetailViewModel;
import bindingadapters.BindingAdapters;

/**
 * Binds the task detail screen. urlLayout and nonUrlLayout are toggled from the task's isUrl flag,
 * and the name and launch URL texts are filled in.
 */
public class TaskDetailBinding3 extends AbstractScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 have no entry here. They are the views whose tags the constructor clears.
        sViewsWithIds.put(2131429795, 5);
        sViewsWithIds.put(2131427541, 6);
        sViewsWithIds.put(2131431428, 7);
        sViewsWithIds.put(2131429378, 8);
        sViewsWithIds.put(2131429039, 9);
        sViewsWithIds.put(2131431307, 10);
        sViewsWithIds.put(2131431305, 11);
        sViewsWithIds.put(2131428845, 12);
        sViewsWithIds.put(2131427936, 13);
        sViewsWithIds.put(2131427922, 14);
        sViewsWithIds.put(2131427884, 15);
        sViewsWithIds.put(2131427937, 16);
        sViewsWithIds.put(2131432117, 17);
        sViewsWithIds.put(2131430131, 18);
        sViewsWithIds.put(2131431084, 19);
        sViewsWithIds.put(2131431085, 20);
        sViewsWithIds.put(2131427924, 21);
        sViewsWithIds.put(2131431203, 22);
        sViewsWithIds.put(2131429361, 23);
        sViewsWithIds.put(2131431092, 24);
        sViewsWithIds.put(2131429065, 25);
        sViewsWithIds.put(2131427514, 26);
        sViewsWithIds.put(2131430133, 27);
        sViewsWithIds.put(2131429362, 28);
        sViewsWithIds.put(2131427883, 29);
        sViewsWithIds.put(2131430385, 30);
        sViewsWithIds.put(2131429381, 31);
        sViewsWithIds.put(2131431228, 32);
        sViewsWithIds.put(2131427878, 33);
        sViewsWithIds.put(2131429371, 34);
        sViewsWithIds.put(2131431166, 35);
        sViewsWithIds.put(2131429076, 36);
        sViewsWithIds.put(2131428710, 37);
        sViewsWithIds.put(2131430135, 38);
        sViewsWithIds.put(2131429373, 39);
        sViewsWithIds.put(2131427910, 40);
        sViewsWithIds.put(2131430392, 41);
        sViewsWithIds.put(2131429374, 42);
        sViewsWithIds.put(2131431167, 43);
        sViewsWithIds.put(2131427911, 44);
        sViewsWithIds.put(2131431402, 45);
        sViewsWithIds.put(2131429982, 46);
        sViewsWithIds.put(2131428304, 47);
        sViewsWithIds.put(2131428321, 48);
        sViewsWithIds.put(2131430391, 49);
    }

    // dirty flag: 0x1 the task detail live data, 0x2 the view model, 0x4 a full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public TaskDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 50 slots because the indices run from 0 to 49, the highest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private TaskDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the taskDetail LiveData in slot 0. The argument order must
        // match the AbstractScreenBinding constructor.
        super(bindingComponent, root, 1, (ExpandableLayout) bindings[26], (CustomAppBarLayout) bindings[6], null,
                (MaterialButton) bindings[33], (MaterialButton) bindings[29], (MaterialButton) bindings[15],
                (MaterialButton) bindings[40], (MaterialButton) bindings[44], (MaterialButton) bindings[14],
                (MaterialButton) bindings[21], (MaterialButton) bindings[13], (MaterialButton) bindings[16],
                (AppCompatTextView) bindings[47], (ConstraintLayout) bindings[48], (ExpandableLayout) bindings[37],
                (FlexboxLayout) bindings[12], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[25],
                (AppCompatImageView) bindings[36], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[34], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[42],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[31],
                (CoordinatorLayout) bindings[5], (NestedScrollView) bindings[46], (ConstraintLayout) bindings[18],
                (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[38],
                (RecyclerView) bindings[30], (RecyclerView) bindings[49], (RecyclerView) bindings[41],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[45],
                (CollapsingToolbarLayout) bindings[7], (View) bindings[17]);
        this.urlLayout.setTag(null);
        // The base class has no field for bindings[0]. It is kept here so its tag can be cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nonUrlLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.launchUrlTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelTaskDetail(LiveData<TaskDetailBean> viewModelTaskDetail, int fieldId) {
        // fieldId 0 means the LiveData value changed. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // Assigning 0x4 on its own is enough, because the 0x7 mask in executeBindings includes
            // it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTaskDetail((LiveData<TaskDetailBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 115 is accepted. Any other id returns false.
        if (115 == variableId) {
            setViewModel((TaskDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings re-read taskDetail from the new view model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TaskDetailViewModel viewModel = this.viewModel;
        // Any of the three bits triggers the same single recompute of all four views.
        long taskDetailDirty = dirtyFlags & 0x7L;
        boolean viewModelTaskDetailIsUrl = false;
        Boolean viewModelTaskDetailGetIsUrl = null;
        String viewModelTaskDetailName = null;
        boolean viewModelTaskDetailIsNotUrl;
        String viewModelTaskDetailLaunchUrl;
        if (taskDetailDirty != 0L) {
            LiveData<TaskDetailBean> viewModelTaskDetail;
            if (viewModel != null) {
                viewModelTaskDetail = viewModel.getTaskDetail();
            } else {
                viewModelTaskDetail = null;
            }
            // Moves the observer to the current taskDetail, or drops it when the view model is
            // null.
            updateLiveDataRegistration(0, viewModelTaskDetail);
            TaskDetailBean viewModelTaskDetailValue;
            if (viewModelTaskDetail != null) {
                viewModelTaskDetailValue = viewModelTaskDetail.getValue();
            } else {
                viewModelTaskDetailValue = null;
            }
            if (viewModelTaskDetailValue != null) {
                viewModelTaskDetailGetIsUrl = viewModelTaskDetailValue.getIsUrl();
                viewModelTaskDetailName = viewModelTaskDetailValue.getName();
                viewModelTaskDetailLaunchUrl = viewModelTaskDetailValue.getLaunchUrl();
            } else {
                viewModelTaskDetailLaunchUrl = null;
                viewModelTaskDetailName = null;
            }
            // A null bean or a null isUrl unboxes to false. In that case nonUrlLayout is shown,
            // urlLayout is hidden and both texts are cleared.
            viewModelTaskDetailIsUrl = ViewDataBinding.safeUnbox(viewModelTaskDetailGetIsUrl);
            // The result is always the negation of isUrl, so exactly one of the two layouts is
            // visible.
            viewModelTaskDetailIsNotUrl = ViewDataBinding.safeUnbox(!viewModelTaskDetailIsUrl);
        } else {
            // These placeholders are never applied, because the view updates below use the same
            // condition.
            viewModelTaskDetailIsNotUrl = false;
            viewModelTaskDetailLaunchUrl = null;
        }
        if (taskDetailDirty != 0L) {
            BindingAdapters.setVisible(this.urlLayout, viewModelTaskDetailIsUrl);
            BindingAdapters.setVisible(this.nonUrlLayout, viewModelTaskDetailIsNotUrl);
            TextViewBindingAdapter.setText(this.nameTextView, viewModelTaskDetailName);
            TextViewBindingAdapter.setText(this.launchUrlTextView, viewModelTaskDetailLaunchUrl);
        }
    }
}
