/*
 * Binds the task detail screen to a TaskDetailViewModel, whose LiveData of TaskDetailBean feeds
 * two panel visibilities and two texts. The constructor maps 51 view slots into the
 * AbstractScreenBinding superclass and requests a first full pass. setModel marks the model dirty,
 * and executeBindings registers an observer on the model's LiveData as local field 0; when that
 * LiveData changes, onFieldChange routes to onChangeTaskDetail, which marks its own bit. Every
 * dirty bit leads to the same full recomputation from the current model, read after the flags are
 * taken and cleared under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean;
import com.garrinix.util.CustomAppBarLayout;
import com.garrinix.util.ExpandableLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.screen.TaskDetailViewModel;

/**
 * The superclass holds the typed view fields and mModel; this class adds the flag bookkeeping and
 * the expressions reading TaskDetailBean.
 */
public class TaskDetailBinding2 extends AbstractScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys map to slots 5 to 50; slots 0 to 4 get no entry, and slot 0 is read as the root.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(2131427611, 17);
        sViewsWithIds.put(2131432117, 18);
        sViewsWithIds.put(2131430131, 19);
        sViewsWithIds.put(2131431084, 20);
        sViewsWithIds.put(2131431085, 21);
        sViewsWithIds.put(2131427924, 22);
        sViewsWithIds.put(2131431203, 23);
        sViewsWithIds.put(2131429361, 24);
        sViewsWithIds.put(2131431092, 25);
        sViewsWithIds.put(2131429065, 26);
        sViewsWithIds.put(2131427514, 27);
        sViewsWithIds.put(2131430133, 28);
        sViewsWithIds.put(2131429362, 29);
        sViewsWithIds.put(2131427883, 30);
        sViewsWithIds.put(2131430385, 31);
        sViewsWithIds.put(2131429381, 32);
        sViewsWithIds.put(2131431228, 33);
        sViewsWithIds.put(2131427878, 34);
        sViewsWithIds.put(2131429371, 35);
        sViewsWithIds.put(2131431166, 36);
        sViewsWithIds.put(2131429076, 37);
        sViewsWithIds.put(2131428710, 38);
        sViewsWithIds.put(2131430135, 39);
        sViewsWithIds.put(2131429373, 40);
        sViewsWithIds.put(2131427910, 41);
        sViewsWithIds.put(2131430392, 42);
        sViewsWithIds.put(2131429374, 43);
        sViewsWithIds.put(2131431167, 44);
        sViewsWithIds.put(2131427911, 45);
        sViewsWithIds.put(2131431402, 46);
        sViewsWithIds.put(2131429982, 47);
        sViewsWithIds.put(2131428304, 48);
        sViewsWithIds.put(2131428321, 49);
        sViewsWithIds.put(2131430391, 50);
    }

    private final ConstraintLayout mRootView;
    // bit 0: taskDetail, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags = -1;

    public TaskDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 slots, one past the highest index, 50, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private TaskDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the LiveData registered as id 0 in
        // executeBindings and routed by case 0 of onFieldChange; each cast must match the view
        // type in its slot or construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (ExpandableLayout) bindings[27]
                , (CustomAppBarLayout) bindings[6]
                , (Barrier) bindings[17]
                , (MaterialButton) bindings[34]
                , (MaterialButton) bindings[30]
                , (MaterialButton) bindings[15]
                , (MaterialButton) bindings[41]
                , (MaterialButton) bindings[45]
                , (MaterialButton) bindings[14]
                , (MaterialButton) bindings[22]
                , (MaterialButton) bindings[13]
                , (MaterialButton) bindings[16]
                , (AppCompatTextView) bindings[48]
                , (ConstraintLayout) bindings[49]
                , (ExpandableLayout) bindings[38]
                , (FlexboxLayout) bindings[12]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[26]
                , (AppCompatImageView) bindings[37]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[29]
                , (ConstraintLayout) bindings[35]
                , (ConstraintLayout) bindings[40]
                , (ConstraintLayout) bindings[43]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[32]
                , (CoordinatorLayout) bindings[5]
                , (NestedScrollView) bindings[47]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[39]
                , (RecyclerView) bindings[31]
                , (RecyclerView) bindings[50]
                , (RecyclerView) bindings[42]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[36]
                , (AppCompatTextView) bindings[44]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[46]
                , (CollapsingToolbarLayout) bindings[7]
                , (View) bindings[18]
        );
        // Tags are cleared on the root and on the four views that executeBindings writes to.
        this.layoutJudgement.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.rootLayoutKashfFehreste.setTag(null);
        this.textView41.setTag(null);
        this.textViewKashfFehreste.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first executeBindings runs a full pass, which registers the LiveData
        // slot even before any model is set, using a null source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits 0 and 1 with bit 2; the 0x7 mask treats all three alike, so no
            // work is lost.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter, LiveData change or invalidateAll until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 115, the same id setModel notifies, is accepted; any other id returns false.
        // A value of another type throws ClassCastException, while null is accepted.
        if (115 == variableId) {
            setModel((TaskDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TaskDetailViewModel ViewModel) {
        // The new model's LiveData is not observed yet; updateLiveDataRegistration in
        // executeBindings switches sources, so the old one stays registered until the rebind runs.
        this.mModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the task detail LiveData, is observed; any other id is reported as
        // unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeTaskDetail((androidx.lifecycle.LiveData<TaskDetailBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTaskDetail(androidx.lifecycle.LiveData<TaskDetailBean> TaskDetail, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true; any other fieldId leaves the flags alone
        // and returns false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults cover a missing model, LiveData or value: the booleans start false and the
        // strings null, and every path below falls back to them.
        boolean viewModelTaskDetailGetValueIsUrlJavaLangObjectNull = false;
        TaskDetailViewModel viewModel = this.mModel;
        @Nullable TaskDetailBean taskDetail = null;
        java.lang.String viewModelTaskDetailGetValueGetLaunchUrl = null;
        boolean viewModelTaskDetailGetValueIsUrlJavaLangObjectNull1 = false;
        java.lang.String viewModelTaskDetailGetValueGetName = null;
        @Nullable java.lang.Boolean viewModelTaskDetailGetValueIsUrl = null;
        androidx.lifecycle.LiveData<TaskDetailBean> viewModelTaskDetail = null;

        // Mask 0x7 makes each of the three bits trigger the same work, so a model swap, a LiveData
        // emission and invalidateAll all recompute everything.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelTaskDetail = viewModel.getTaskDetail();
                }
                // Called even when the LiveData is null, so replacing the model with null drops
                // the old observer instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelTaskDetail);


                if (viewModelTaskDetail != null) {
                    // getValue may be null before the LiveData first holds a value, which keeps
                    // taskDetail null and the defaults in place.
                    taskDetail = viewModelTaskDetail.getValue();
                }


                // Example: a bean whose isURL() is true, launch URL u and name n passes true to
                // setVisible for layoutJudgement, false for rootLayoutKashfFehreste, and sets
                // textView41 to u and textViewKashfFehreste to n.
                if (taskDetail != null) {
                    viewModelTaskDetailGetValueIsUrl = taskDetail.isURL();
                    viewModelTaskDetailGetValueGetLaunchUrl = taskDetail.getLaunchURL();
                    viewModelTaskDetailGetValueGetName = taskDetail.getName();
                }


            // safeUnbox turns a null Boolean into false. Null or false isUrl gives layoutJudgement
            // false and rootLayoutKashfFehreste true, and true gives the reverse, so exactly one panel is
            // passed true.
            viewModelTaskDetailGetValueIsUrlJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelTaskDetailGetValueIsUrl);
            viewModelTaskDetailGetValueIsUrlJavaLangObjectNull1 = ViewDataBinding.safeUnbox(!viewModelTaskDetailGetValueIsUrlJavaLangObjectNull);
        }
        // Same mask as above, so views are written only on a pass that recomputed the values; with
        // no model, all four calls still run with the defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.layoutJudgement, viewModelTaskDetailGetValueIsUrlJavaLangObjectNull);
            BindingAdapters.setVisible(this.rootLayoutKashfFehreste, viewModelTaskDetailGetValueIsUrlJavaLangObjectNull1);
            TextViewBindingAdapter.setText(this.textView41, viewModelTaskDetailGetValueGetLaunchUrl);
            TextViewBindingAdapter.setText(this.textViewKashfFehreste, viewModelTaskDetailGetValueGetName);
        }
    }
}
