/*
 * Shows fields of the TaskDetailBean held in a TaskDetailViewModel's taskDetail live data: the
 * name and launch URL as text, and the isURL flag passed to two visibility calls. setModel, a
 * change to taskDetail and invalidateAll each set a bit in mDirtyFlags under synchronized(this),
 * and each leads to a rebind. executeBindings takes and clears that mask, re-registers taskDetail
 * as local id 0, reads the bean once and writes four views. The views are located by mapBindings
 * into a 51-slot array, which the private constructor casts into superclass fields by position.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.R;
import com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean;
import com.garrinix.util.CustomAppBarLayout;
import com.garrinix.util.ExpandableLayout;

import app.screen.TaskDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;

/**
 * Binds the task detail screen to TaskDetailViewModel. The dirty bits are 0x1 for local field 0
 * (taskDetail), 0x2 for a new view model and 0x4 for a full rebind from invalidateAll(). Every bound view
 * depends on that single source, so any bit refreshes all of them.
 */
public class TaskDetailBinding3 extends AbstractScreenBinding {

    /**
     * null tells mapBindings that this layout has no included layouts to place into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 5 to 50 are found by view id. Slots 0 to 4 are not listed; the constructor reads slot
     * 0 as mRootLayout and clears tags on five views.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
        static {
                // main_content goes to slot 5 and is read back as (CoordinatorLayout) bindings[5].
                // Each number here must match the index the constructor casts for that view, or a
                // ClassCastException follows.
                VIEWS_WITH_IDS.put(R.id.main_content, 5);
                VIEWS_WITH_IDS.put(R.id.app_bar, 6);
                VIEWS_WITH_IDS.put(R.id.toolbar, 7);
                VIEWS_WITH_IDS.put(R.id.toolbar_title_view, 8);
                VIEWS_WITH_IDS.put(R.id.task_detail_nsv, 9);
                VIEWS_WITH_IDS.put(R.id.task_name_view, 10);
                VIEWS_WITH_IDS.put(R.id.task_name_tv, 11);
                VIEWS_WITH_IDS.put(R.id.whats_next_flexbox, 12);
                VIEWS_WITH_IDS.put(R.id.download_btn, 13);
                VIEWS_WITH_IDS.put(R.id.cancel_download_btn, 14);
                VIEWS_WITH_IDS.put(R.id.complete_btn, 15);
                VIEWS_WITH_IDS.put(R.id.re_download_btn, 16);
                VIEWS_WITH_IDS.put(R.id.experience_label_tv, 17);
                VIEWS_WITH_IDS.put(R.id.experience_value_tv, 18);
                VIEWS_WITH_IDS.put(R.id.totalTimeBarrier, 19);
                VIEWS_WITH_IDS.put(R.id.expected_duration_view, 20);
                VIEWS_WITH_IDS.put(R.id.expected_duration_label_tv, 21);
                VIEWS_WITH_IDS.put(R.id.expected_duration_icon_iv, 22);
                VIEWS_WITH_IDS.put(R.id.expected_duration_value_tv, 23);
                VIEWS_WITH_IDS.put(R.id.progress_view, 24);
                VIEWS_WITH_IDS.put(R.id.inprogress_guideline, 25);
                VIEWS_WITH_IDS.put(R.id.completed_guideline, 26);
                VIEWS_WITH_IDS.put(R.id.progress_tab_layout, 27);
                VIEWS_WITH_IDS.put(R.id.progress_overview_tab, 28);
                VIEWS_WITH_IDS.put(R.id.progress_tab_selector, 29);
                VIEWS_WITH_IDS.put(R.id.overview_layout, 30);
                VIEWS_WITH_IDS.put(R.id.description_expand_collapse_view, 31);
                VIEWS_WITH_IDS.put(R.id.task_description_tv, 32);
                VIEWS_WITH_IDS.put(R.id.system_requirement_view, 33);
                VIEWS_WITH_IDS.put(R.id.system_requirement_label_tv, 34);
                VIEWS_WITH_IDS.put(R.id.completed_layout, 35);
                VIEWS_WITH_IDS.put(R.id.completed_method_view, 36);
                VIEWS_WITH_IDS.put(R.id.completed_method_label_tv, 37);
                VIEWS_WITH_IDS.put(R.id.course_completed_vibrate_feedback_cb, 38);
                VIEWS_WITH_IDS.put(R.id.completed_date_label_tv, 39);
                VIEWS_WITH_IDS.put(R.id.completion_expand_collapse_view, 40);
                VIEWS_WITH_IDS.put(R.id.completed_experience_label_tv, 41);
                VIEWS_WITH_IDS.put(R.id.completed_experience_rv, 42);
                VIEWS_WITH_IDS.put(R.id.completed_aditional_details_label_tv, 43);
                VIEWS_WITH_IDS.put(R.id.completed_aditional_details_rv, 44);
                VIEWS_WITH_IDS.put(R.id.completed_capabilities_tv, 45);
                VIEWS_WITH_IDS.put(R.id.add_completed_course_details_btn, 46);
                VIEWS_WITH_IDS.put(R.id.fab, 47);
                VIEWS_WITH_IDS.put(R.id.spinner_overlay_view, 48);
                VIEWS_WITH_IDS.put(R.id.validation_message_tv, 49);
                // search_container takes slot 50, the highest, which is why the public constructor
                // asks for 51 slots.
                VIEWS_WITH_IDS.put(R.id.search_container, 50);
        }
    /**
     * Slot 0, the root of the layout. It is held here instead of being passed to the superclass
     * constructor, and its tag is cleared like those of the bound views.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * -1L keeps every bit set until the constructor's invalidateAll() call replaces it with 4L.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 51-slot array, indexes 0 to 50, from the tree under root.
     */
    public TaskDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, INCLUDES, VIEWS_WITH_IDS));
        }
    /**
     * The 1 passed to super is the count of local field ids, matching the single id 0 that
     * onFieldChange and executeBindings use. The casts are positional, and a slot of the wrong
     * type throws ClassCastException.
     */
    private TaskDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // mapBindings has already located these views, so their tags are cleared here, and
                // setRootTag then records this binding on root.
                this.layoutJudgement.setTag(null);
                this.mRootLayout = (ConstraintLayout) bindings[0];
                this.mRootLayout.setTag(null);
                this.rootLayoutKashfFehreste.setTag(null);
                this.textView41.setTag(null);
                this.textViewKashfFehreste.setTag(null);
                setRootTag(root);
                // Runs last, once every field above is set. It replaces -1L with 4L and requests
                // the first rebind.
                invalidateAll();
        }

    @Override
            public boolean hasPendingBindings() {
                    // Reads under the same lock that every method writing the mask takes, so a bit
                    // set from another thread is seen here.
                    synchronized (this) {
                                if (mDirtyFlags != 0) {
                                        return true;
                                    }
                            }
                    return false;
            }

    /**
     * Assigns 4L instead of OR-ing. Dropped bits are not needed, because the only mask executeBindings tests,
     * 0x7, includes 0x4.
     */
    @Override
            public void invalidateAll() {
                    synchronized (this) {
                                mDirtyFlags = 4L;
                            }
                    // Schedules the pass; the 4L mask is read in executeBindings, not here.
                    requestRebind();
            }

    /**
     * Only local id 0 exists; executeBindings passes taskDetail to updateLiveDataRegistration under it. Any other id returns false.
     */
    @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                    switch (localFieldId) {
                            case 0 :
                                        // The cast checks only the raw LiveData class at run time;
                                        // the TaskDetailBean type argument is not checked.
                                        return onTaskDetailChanged((androidx.lifecycle.LiveData<com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean>) object, fieldId);
                                }
                    return false;
            }
    /**
     * fieldId 0 ORs bit 0x1 under the lock, keeping any bits already pending, and returns true so
     * that a rebind follows. Any other fieldId returns false and marks nothing.
     */
    private boolean onTaskDetailChanged(androidx.lifecycle.LiveData<com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean> ViewModeltaskDetail, int fieldId) {
            switch (fieldId) {
                        case 0:
                        {
                                synchronized (this) {
                                                mDirtyFlags |= 0x1L;
                                        }
                                return true;
                            }
                    }
            return false;
        }

    /**
     * Only variable id 115 is accepted, and it is passed to setModel. null passes the cast and
     * clears the model, and another type throws ClassCastException. Any other id returns false and
     * changes no state.
     */
    @Override
            public boolean setVariable(int variableId, @Nullable Object variable) {
                    boolean variableSet = true;
                    if (115 == variableId) {
                                setModel((TaskDetailViewModel) variable);
                            }
                    else {
                                variableSet = false;
                            }
                    return variableSet;
            }

    /**
     * Writes mModel before setting 0x2 under the lock, so a pass that sees the bit also sees the
     * model. notifyPropertyChanged uses the same id, 115, that setVariable accepts, and
     * requestRebind schedules the pass.
     */
    @Override
    public void setModel(@Nullable TaskDetailViewModel ViewModel) {
            this.mModel = ViewModel;
            synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
            notifyPropertyChanged(115);
            super.requestRebind();
        }

    /**
     * Takes and clears the mask. If 0x1, 0x2 or 0x4 is set, it re-registers taskDetail, reads its
     * current bean, then writes two visibility flags and two texts. For example, an isURL of TRUE
     * gives true for layoutJudgement and false for rootLayoutKashfFehreste.
     */
    @Override
            protected void executeBindings() {
                    long dirtyFlags = 0;
                    // Zeroing the mask inside the lock means a change during this pass sets fresh
                    // bits for the next pass instead of being wiped.
                    synchronized (this) {
                                dirtyFlags = mDirtyFlags;
                                mDirtyFlags = 0;
                            }
                    String sixthValue = null;
                    String tenthValue = null;
                    // mModel is read once, so the whole pass uses one model even if setModel runs
                    // meanwhile.
                    TaskDetailViewModel viewModel = this.mModel;
                    androidx.lifecycle.LiveData<com.garrinix.screens.learning.taskMVVM.data.model.TaskDetailBean> viewModelTaskDetail = null;
                    Boolean viewModelTaskDetailValueIsUrl = null;
                    String viewModelTaskDetailValueLaunchUrl = null;
                    String viewModelTaskDetailValueName = null;
                    TaskDetailBean viewModelTaskDetailValue = null;
                    boolean androiddataBindingSafeUnboxViewModelTaskDetailValueIsUrl = false;

                    boolean androiddataBindingSafeUnboxAndroiddataBindingSafeUnboxViewModelTaskDetailValueIsUrl = false;

                    // If the view model, the live data or its bean is null, isUrl and both strings
                    // stay null. isUrl then reaches the views only through ViewDataBinding.safeUnbox, and both labels
                    // receive null.
                    if ((dirtyFlags & 0x7L) != 0) {

                                if (viewModel != null) {
                                            // read viewModel.taskDetail
                                            viewModelTaskDetail = viewModel.getTaskDetail();
                                        }
                                // Called even with null, which drops the id 0 registration held
                                // for an earlier model. A new instance takes its place, so changes
                                // to the current live data set bit 0x1.
                                updateLiveDataRegistration(0, viewModelTaskDetail);

                                // getValue is called once, so isURL, the launch URL and the name
                                // all come from the same bean.
                                if (viewModelTaskDetail != null) {
                                            // read viewModel.taskDetail.value
                                            viewModelTaskDetailValue = viewModelTaskDetail.getValue();
                                        }

                                // With no bean, all three values stay null.
                                if (viewModelTaskDetailValue != null) {
                                            // read viewModel.taskDetail.value.isUrl
                                            viewModelTaskDetailValueIsUrl = viewModelTaskDetailValue.isURL();
                                            // read viewModel.taskDetail.value.launchUrl
                                            viewModelTaskDetailValueLaunchUrl = viewModelTaskDetailValue.getLaunchURL();
                                            // read viewModel.taskDetail.value.name
                                            viewModelTaskDetailValueName = viewModelTaskDetailValue.getName();
                                        }

                                // layoutJudgement gets a value built from isUrl, and rootLayoutKashfFehreste one
                                // built from its negation, both from the same reading.
                                androiddataBindingSafeUnboxViewModelTaskDetailValueIsUrl = ViewDataBinding.safeUnbox(viewModelTaskDetailValueIsUrl);
                                // safeUnbox(null) returns false, so with no bean layoutJudgement
                                // gets false and rootLayoutKashfFehreste gets true. The outer
                                // safeUnbox only boxes and unboxes the negated primitive, so its
                                // result is exactly the negation.
                                androiddataBindingSafeUnboxAndroiddataBindingSafeUnboxViewModelTaskDetailValueIsUrl = ViewDataBinding.safeUnbox(!(androiddataBindingSafeUnboxViewModelTaskDetailValueIsUrl));

                                // textViewKashfFehreste gets the task name and textView41 the launch URL.
                                tenthValue = viewModelTaskDetailValueName;
                                sixthValue = viewModelTaskDetailValueLaunchUrl;
                            }
                                // Uses the same 0x7 mask as the read block, so the four views only
                                // receive values computed in this pass.
                                if ((dirtyFlags & 0x7L) != 0) {
                                            BindingAdapters.setVisible(layoutJudgement, androiddataBindingSafeUnboxViewModelTaskDetailValueIsUrl);
                                            BindingAdapters.setVisible(rootLayoutKashfFehreste, androiddataBindingSafeUnboxAndroiddataBindingSafeUnboxViewModelTaskDetailValueIsUrl);
                                            // A null URL or name, as when no bean is present, is
                                            // passed through to setText as null.
                                            TextViewBindingAdapter.setText(textView41, sixthValue);
                                            TextViewBindingAdapter.setText(textViewKashfFehreste, tenthValue);
                                        }
                            }
}
