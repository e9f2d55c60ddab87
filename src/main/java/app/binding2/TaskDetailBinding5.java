/*
 * Data binding for a task detail screen that maps fifty-one views and binds four of them to the
 * task held by a view model. setModel stores the model and sets bit 0x2, a change in the observed
 * task LiveData sets 0x1, and invalidateAll sets 0x4. executeBindings reads the task once and
 * observes its LiveData. It then uses the task's URL flag to toggle between layoutJudgement and
 * rootLayoutKashfFehreste and fills textView41 with the launch URL and textViewKashfFehreste with
 * the name.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.TaskDetailViewModel;
import app.recycler.BindingAdapters;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean;
import com.garrinix.util.CustomAppBarLayout;
import com.garrinix.util.ExpandableLayout;

public class TaskDetailBinding5 extends AbstractScreenBinding {
    /**
     * With no included layouts, mapBindings fills slots only from view IDs and binding tags.
     */
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view IDs to slots 5 to 50; slots 0 to 4 are not listed here and are filled from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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

    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * The root constraint layout, taken from slot 0, is kept privately rather than passed to the
     * parent.
     */
    private final ConstraintLayout constraintRoot;


    public TaskDetailBinding5(DataBindingComponent bindingComponent, View root) {
        // The array has 51 slots, one per indexed view, numbered 0 to 50.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, includedLayouts, sViewsWithIds));
    }

    private TaskDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the parent constructor expects, so a layout whose
        // view type differs at any slot fails here with a ClassCastException.
        super(bindingComponent, root, 1, (ExpandableLayout) bindings[27], (CustomAppBarLayout) bindings[6],
                (Barrier) bindings[17], (MaterialButton) bindings[34], (MaterialButton) bindings[30],
                (MaterialButton) bindings[15], (MaterialButton) bindings[41], (MaterialButton) bindings[45],
                (MaterialButton) bindings[14], (MaterialButton) bindings[22], (MaterialButton) bindings[13],
                (MaterialButton) bindings[16], (AppCompatTextView) bindings[48], (ConstraintLayout) bindings[49],
                (ExpandableLayout) bindings[38], (FlexboxLayout) bindings[12], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[37], (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[35], (ConstraintLayout) bindings[40],
                (ConstraintLayout) bindings[43], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[32], (CoordinatorLayout) bindings[5], (NestedScrollView) bindings[47],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[28],
                (ConstraintLayout) bindings[39], (RecyclerView) bindings[31], (RecyclerView) bindings[50],
                (RecyclerView) bindings[42], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[36], (AppCompatTextView) bindings[44],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[33],
                (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[46], (CollapsingToolbarLayout) bindings[7], (View) bindings[18]);
        // Clearing the tags on the views bound below removes the markers used to find them during
        // mapping.
        this.layoutJudgement.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.rootLayoutKashfFehreste.setTag(null);
        this.textView41.setTag(null);
        this.textViewKashfFehreste.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 is the task LiveData; a value change arrives with field id 0, sets bit 0x1 and
     * returns true so a rebind is scheduled.
     */
    private boolean onChangeTask(LiveData<TaskDetailBean> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * True after any setModel, LiveData change or invalidateAll, until executeBindings clears the
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only local field 0 exists, matching the local field count of 1 passed to the parent.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTask((LiveData<TaskDetailBean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 115, the model, is accepted; any other id returns false and leaves the
     * binding unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (115 == variableId) {
            setModel((TaskDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass read the task from the new model, even when the model is null.
     */
    public void setModel(TaskDetailViewModel ViewModel) {
        this.mModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets a change made during the pass
        // schedule a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With no view model, LiveData or value, showUrl stays false and hideUrl becomes true, so
        // layoutJudgement is hidden, rootLayoutKashfFehreste is shown, and both labels get null.
        Boolean isUrl = null;
        boolean showUrl = false;
        boolean hideUrl = false;
        String launchUrl = null;
        String name = null;
        // localize variables for thread safety
        TaskDetailViewModel viewModel = this.mModel;
        LiveData<TaskDetailBean> taskDetail = null;
        TaskDetailBean taskBean = null;
        // All three bits lead to the same work, since every bound value comes from the one
        // LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getTaskDetail()
                taskDetail = viewModel.getTaskDetail();
            }
            // Registration is redone on every pass, so a new model's LiveData replaces the old one
            // as the observed source; passing null drops the observation.
            updateLiveDataRegistration(0, taskDetail);


            // getValue returns null until the LiveData has been given a value, which leads to the
            // defaults described above.
            if (taskDetail != null) {
                // read viewModel.getTaskDetail().getValue()
                taskBean = taskDetail.getValue();
            }

            if (taskBean != null) {
                // read viewModel.getTaskDetail().getValue().getIsUrl()
                isUrl = taskBean.isURL();
                // read viewModel.getTaskDetail().getValue().getLaunchUrl()
                launchUrl = taskBean.getLaunchURL();
                // read viewModel.getTaskDetail().getValue().getName()
                name = taskBean.getName();
            }
            // safeUnbox turns a null Boolean into false, so a task without a URL flag is treated
            // like a non-URL task.
            showUrl = ViewDataBinding.safeUnbox(isUrl);
            // read !isUrl
            hideUrl = ViewDataBinding.safeUnbox(!showUrl);
        }
        // For example, isUrl TRUE gives showUrl true and hideUrl false, so layoutJudgement is
        // shown and rootLayoutKashfFehreste is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.layoutJudgement, showUrl);
            BindingAdapters.setVisible(this.rootLayoutKashfFehreste, hideUrl);
            // The texts are set even when their layout is hidden, so both stay current when the
            // flag changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView41, launchUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewKashfFehreste, name);
        }
    }
}
