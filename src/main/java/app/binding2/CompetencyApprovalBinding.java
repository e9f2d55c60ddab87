/*
 * Binds the competency approval screen to a CompetencyApprovalViewModel, an ActionCallback, a
 * Resource2 and a selected index, and sends view clicks back to them. Setters and LiveData change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings then takes those
 * bits, re-reads only the view-model LiveData whose bits are set, re-registers observers under
 * local field ids 0–5, 7 and 8, and writes visibility, text and images to the views. The included
 * header binding is kept in step through invalidateAll, setLifecycleOwner, hasPendingBindings and
 * executeBindingsOn.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.callback.ClickCallbackImpl;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;
import app.callback.ClickHandler;
import app.balloon.ActionCallback;
import app.core.Resource2;
import di.injector.zl.CompetencyApprovalViewModel;
import com.garrinix.screens.message.evrira.data.model.CompetencyApprovalBean;
import com.garrinix.screens.message.evrira.data.model.CompetencyDetailsBean;

import java.util.List;

/**
 * Implements both callback interfaces so the listener objects built in the constructor can call
 * back into the matching onClick overload with their source id.
 */
public class CompetencyApprovalBinding extends PanelBinding2  implements ClickHandler.ClickCallback, ClickCallbackImpl.ClickCallback {

    /**
     * Describes the one included layout: the root view (slot 0) embeds loading_state, whose
     * binding is placed in slot 18 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Gives the views that carry no binding expression fixed slots 19–55, so mapBindings can place
     * them in the array the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all 56 slots, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(56);
        sIncludes.setIncludes(0
                , new String[]{"loading_state"}, new int[]{18}, new int[]{R.layout.loading_state});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.competency_detail_collapsible_layout, 19);
        sViewsWithIds.put(R.id.competency_detail_scroll_view, 20);
        sViewsWithIds.put(R.id.competency_detail_header_barrier, 21);
        sViewsWithIds.put(R.id.competency_detail_network_error_group, 22);
        sViewsWithIds.put(R.id.competency_detail_network_header, 23);
        sViewsWithIds.put(R.id.competency_detail_panel_title, 24);
        sViewsWithIds.put(R.id.competency_detail_warning_group, 25);
        sViewsWithIds.put(R.id.competency_detail_warning_header, 26);
        sViewsWithIds.put(R.id.competency_detail_success, 27);
        sViewsWithIds.put(R.id.competency_detail_status_barrier, 28);
        sViewsWithIds.put(R.id.competency_detail_status_icon, 29);
        sViewsWithIds.put(R.id.competency_detail_status_layout, 30);
        sViewsWithIds.put(R.id.competency_detail_records_comments_barrier, 31);
        sViewsWithIds.put(R.id.competency_detail_records_bottom_barrier, 32);
        sViewsWithIds.put(R.id.competency_detail_required_comments_bottom_divider, 33);
        sViewsWithIds.put(R.id.competency_detail_required_comments_divider, 34);
        sViewsWithIds.put(R.id.competency_detail_required_comments_top_divider, 35);
        sViewsWithIds.put(R.id.competency_detail_records_list, 36);
        sViewsWithIds.put(R.id.competency_detail_records_top_barrier, 37);
        sViewsWithIds.put(R.id.competency_detail_hint_barrier, 38);
        sViewsWithIds.put(R.id.competency_detail_card_level_track_bottom_divider, 39);
        sViewsWithIds.put(R.id.competency_detail_header_group, 40);
        sViewsWithIds.put(R.id.competency_detail_comments_group, 41);
        sViewsWithIds.put(R.id.competency_detail_cancel_button_guideline, 42);
        sViewsWithIds.put(R.id.competency_detail_manager_comments_bottom_divider, 43);
        sViewsWithIds.put(R.id.competency_detail_actions_group, 44);
        sViewsWithIds.put(R.id.competency_detail_details_barrier, 45);
        sViewsWithIds.put(R.id.competency_detail_learning_goals_list, 46);
        sViewsWithIds.put(R.id.competency_detail_no_learning_goals, 47);
        sViewsWithIds.put(R.id.competency_detail_ceo, 48);
        sViewsWithIds.put(R.id.competency_detail_linked_required_learning_divider, 49);
        sViewsWithIds.put(R.id.competency_detail_leadership_required_title, 50);
        sViewsWithIds.put(R.id.competency_detail_leadership_required_text, 51);
        sViewsWithIds.put(R.id.competency_detail_details_note_list, 52);
        sViewsWithIds.put(R.id.competency_detail_comment_left, 53);
        sViewsWithIds.put(R.id.competency_detail_comments_edit, 54);
        sViewsWithIds.put(R.id.competency_detail_required_comments_bottom_divider_end_margin, 55);
    }

    public CompetencyApprovalBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree under root and fills a 56-slot array laid out as
        // sIncludes and sViewsWithIds describe; the private constructor then takes each view out
        // by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private CompetencyApprovalBinding(final DataBindingComponent bindingComponent, final View root, final Object [] bindings) {
        // The 9 is the number of local observable fields, matching localFieldId 0–8 in
        // onFieldChange; each later argument is one slot cast to the view type the superclass
        // expects, so the slot order here must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 9
                , (com.garrinix.util.ExpandableLayout) bindings[30]
                , (androidx.constraintlayout.widget.Barrier) bindings[34]
                , (com.garrinix.util.ExpandableLayout) bindings[35]
                , (android.widget.ImageView) bindings[33]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (com.google.android.material.button.MaterialButton) bindings[16]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (androidx.core.widget.NestedScrollView) bindings[19]
                , (android.widget.EditText) bindings[54]
                , (android.widget.EditText) bindings[48]
                , (android.widget.EditText) bindings[42]
                , (androidx.constraintlayout.widget.Barrier) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.garrinix.util.CircleImageView) bindings[13]
                , (com.garrinix.util.CircleImageView) bindings[2]
                , (LoadingStateBinding) bindings[18]
                , (androidx.constraintlayout.widget.Barrier) bindings[38]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.Barrier) bindings[53]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (android.widget.SeekBar) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[29]
                , (android.widget.ImageView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[52]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.SeekBar) bindings[41]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[55]
                , (android.view.View) bindings[50]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[24]
        );
        // Clears the tags mapBindings used to find each bound view.
        this.group.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.avatarView.setTag(null);
        this.logoView.setTag(null);
        // Marks headerView as contained in this binding, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.headerView);
        this.coordinatorLayout.setTag(null);
        // Slot 11 is not passed to the superclass, so this class keeps that view in its own final
        // field.
        this.groupView = (androidx.constraintlayout.widget.Group) bindings[11];
        this.groupView.setTag(null);
        this.toolbarLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.captionText.setTag(null);
        this.noteText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        onCancelClickListener = new ClickHandler(this, 3);
        onRetryListener = new ClickCallbackImpl(this, 4);
        onFirstClickListener = new ClickHandler(this, 1);
        onSecondClickListener = new ClickHandler(this, 2);
        // Sets the full-rebind bit so the first executeBindings writes every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and change handlers use when they write
        // dirtyFlags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, even when this binding's own bits are
        // all clear.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask tested in executeBindings includes 0x2000, so this one bit makes the
                // next pass recompute and write every block; plain assignment is enough because it
                // covers all other bits.
                dirtyFlags = 0x2000L;
        }
        // The header is invalidated too, since its bindings are not recomputed by this class's
        // bits.
        this.headerView.invalidateAll();

        requestRebind();
    }

    /**
     * Reports a change only for fieldId 0, the LiveData value itself; bit 0x80 reruns the 0x2280
     * block that loads the current user's avatar, name and job title. Returning true lets the
     * caller schedule a rebind; any other fieldId is ignored.
     */
    private boolean onChangeViewModelPersonDetailFirst(LiveData<CompetencyApprovalBean
        .PersonDetail> ViewModelPersonDetailFirst, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the 0x2300 block for the manager's avatar, name and job title.
     */
    private boolean onChangeViewModelPersonDetailSecond(LiveData<CompetencyApprovalBean
        .PersonDetail> ViewModelPersonDetailSecond, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the 0x2220 block that shows or hides statusText and captionText by leader
     * level.
     */
    private boolean onChangeViewModelApproval(LiveData<CompetencyApprovalBean> ViewModelApproval, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the 0x2208 block for cardLayout visibility, summary and competency title.
     */
    private boolean onChangeViewModelDetails(LiveData<CompetencyDetailsBean> ViewModelDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x1 reruns the 0x2201 block that shows or hides group from hasBehaviorIndicators.
     */
    private boolean onChangeViewModelFlagOne(LiveData<Boolean> ViewModelFlagOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Registered at local id 4 for editMode; bit 0x10 reruns the 0x2210 block for the cancel text
     * and groupView.
     */
    private boolean onChangeViewModelFlagTwo(LiveData<Boolean> ViewModelFlagTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the 0x2202 block that sets save, cancel and delete button visibility from
     * isSubmitting.
     */
    private boolean onChangeViewModelLiveFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLiveFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the 0x2204 block for toolbarLayout visibility from approvalLoaded.
     */
    private boolean onChangeViewModelFlagThree(LiveData<Boolean> ViewModelFlagThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 is in no executeBindings mask, so it only makes hasPendingBindings return true; the
     * header's own views are refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeIncludedLayout(LoadingStateBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings (0–5,
        // 7, 8), while 6 is the included header; each cast must match the type registered under
        // that index.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlagOne((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFlagThree((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDetails((LiveData<CompetencyDetailsBean>) object, fieldId);
            case 4 :
                return onChangeViewModelFlagTwo((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelApproval((LiveData<CompetencyApprovalBean>) object, fieldId);
            case 6 :
                return onChangeIncludedLayout((LoadingStateBinding) object, fieldId);
            case 7 :
                return onChangeViewModelPersonDetailFirst((LiveData<CompetencyApprovalBean.PersonDetail>) object, fieldId);
            case 8 :
                return onChangeViewModelPersonDetailSecond((LiveData<CompetencyApprovalBean.PersonDetail>) object, fieldId);
        }
        return false;
    }

    /**
     * Only onRetryListener (id 4), handed to the header via setStatus, calls this overload, so
     * sourceId is not checked; nothing happens while no ActionCallback is set.
     */
    @Override
    public final void onClick(final int sourceId) {
        // localize variables for thread safety
        final ActionCallback actionCallback = this.mSecondModel;
        // actionCallback != null
        boolean actionCallbackNonNull = false;

        actionCallbackNonNull = actionCallback != null;
        if (actionCallbackNonNull) {

            actionCallback.onAction();
        }
    }

    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        // Source ids come from the ClickHandlers built in the constructor: 1 from cardLayout, 2
        // from toolbarLayout and 3 from cancelButton. Each case does nothing while no view model
        // is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                final CompetencyApprovalViewModel androidThreeModel = this.mThirdModel;
                // androidThreeModel != null
                boolean androidThreeModelNonNull = false;

                androidThreeModelNonNull = androidThreeModel != null;
                if (androidThreeModelNonNull) {

                    androidThreeModel.toggleDetailsVisible();
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                final CompetencyApprovalViewModel androidThreeModel = this.mThirdModel;
                // androidThreeModel != null
                boolean androidThreeModelNonNull = false;

                androidThreeModelNonNull = androidThreeModel != null;
                if (androidThreeModelNonNull) {

                    androidThreeModel.toggleCommentVisible();
                }

                break;
            }
            case 3: {
                // localize variables for thread safety
                final CompetencyApprovalViewModel androidThreeModel = this.mThirdModel;
                // androidThreeModel != null
                boolean androidThreeModelNonNull = false;

                androidThreeModelNonNull = androidThreeModel != null;
                if (androidThreeModelNonNull) {

                    // Flipping edit mode comes back through the 0x10 bit, which swaps the cancel
                    // button's own text and shows or hides groupView.
                    androidThreeModel.toggleEditMode();
                }

                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is given to the header so that its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setThirdModel((CompetencyApprovalViewModel) variable);
        }
        else if (91 == variableId) {
            setSecondModel((ActionCallback) variable);
        }
        else if (89 == variableId) {
            setFirstModel((Resource2) variable);
        }
        else if (8 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThirdModel(CompetencyApprovalViewModel thirdModel) {
        // Bit 0x200 is in every LiveData mask, so the next pass re-reads all eight LiveData from
        // the new model and moves each observer; a null model registers null at every index and
        // leaves the derived values at false or null.
        this.mThirdModel = thirdModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelectedIndex(Integer selectedIndex) {
        // Bit 0x1000 only triggers the 0x3000 block, which passes the index on to
        // headerView.setCount.
        this.mSelectedIndex = selectedIndex;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setFirstModel(Resource2 firstModel) {
        // Bit 0x800 only triggers the 0x2800 block, which passes the value on to
        // headerView.setModel.
        this.mFirstModel = firstModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setSecondModel(ActionCallback secondModel) {
        // Bit 0x400 is in no executeBindings mask; the callback is read only when a retry click
        // arrives, so no view needs updating.
        this.mSecondModel = secondModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass rather than being wiped out.
        long dirtyFlagCheck = 0L;
        synchronized(this) {
            dirtyFlagCheck = dirtyFlags;
            dirtyFlags = 0L;
        }
        // localize variables
        final CompetencyApprovalViewModel androidThreeModel = this.mThirdModel;
        final Resource2 firstModel = this.mFirstModel;
        final Integer selectedIndex = this.mSelectedIndex;

        // These locals are written to views only under the same mask that computed them, so their
        // 0 and null defaults never reach a view.
        int groupViewVisibility = 0;
        int deleteButtonViewsIsSubmittingTrue8L000000000L = 0;
        int saveButtonViewsIsSubmittingTrue200000000LFal = 0;
        int cancelButtonViewsEditModeTrue8000000000LF = 0;
        int toolbarLayoutViewsApprovalLoadedTrue20000000L = 0;
        int cartLayoutAndroidViewViewGONEVISIBL = 0;
        int groupCommentVisibility = 0;
        int statusTextApprovalCurrentLeraderLevel = 0;
        int groupApprovalRequiredLeaderLevel = 0;
        java.lang.String cancelButtonText = null;
        java.lang.String androidThreeModelDetailsSummary = null;
        java.lang.String androidThreeModelDetailsCompetencyTitle = null;
        java.lang.String androidThreeModelPersonDetailFirstImageUrl = null;
        java.lang.String androidThreeModelPersonDetailFirstDisplayName = null;
        java.lang.String androidThreeModelPersonDetailFirstEmployeeName = null;
        java.lang.String androidThreeModelPersonDetailSecondImageUrl = null;
        java.lang.String androidThreeModelPersonDetailSecondDisplayName = null;
        java.lang.String androidThreeModelPersonDetailSecondEmployeeName = null;

        // Matches any LiveData bit except 0x40, the view-model bit 0x200 or the full bit 0x2000;
        // the bits for the other three variables need no LiveData reads and skip this section.
        if ((dirtyFlagCheck & 0x23bfL) != 0) {
                // Example: only hasBehaviorIndicators changes, so the flags are 0x1 and only this
                // block runs; a true value gives group VISIBLE, while false, a null LiveData or a
                // null value gives GONE, because safeUnbox turns null into false.
                if ((dirtyFlagCheck & 0x2201L) != 0) {
                        LiveData<Boolean> androidThreeModelBehaviorIndicatorsVisibility = null;
                        if (androidThreeModel != null) {
                            // read viewModel.hasBehaviorIndicators
                            androidThreeModelBehaviorIndicatorsVisibility = androidThreeModel.getHasBehaviorIndicators();
                        }
                        // Registering at id 0 on every pass moves the observer to whichever
                        // LiveData the current model returns, so its later changes arrive through
                        // onFieldChange case 0.
                        updateLiveDataRegistration(0, androidThreeModelBehaviorIndicatorsVisibility);

                        boolean androidThreeModelHasBehaviorIndicators = ViewDataBinding.safeUnbox(androidThreeModelBehaviorIndicatorsVisibility != null ? androidThreeModelBehaviorIndicatorsVisibility.getValue() : null);
                        if ((dirtyFlagCheck & 0x2201L) != 0) {
                            if (androidThreeModelHasBehaviorIndicators) {
                                    dirtyFlagCheck |= 0x20000000L;
                            }
                            else {
                                    dirtyFlagCheck |= 0x10000000L;
                            }
                        }
                        groupViewVisibility = androidThreeModelHasBehaviorIndicators ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // While submitting, save and delete are GONE and cancel is VISIBLE; otherwise save
                // and delete are VISIBLE and cancel is INVISIBLE, which hides it but keeps its
                // space in the layout.
                if ((dirtyFlagCheck & 0x2202L) != 0) {
                        LiveData<Boolean> androidThreeModelIsSubmitting = null;
                        if (androidThreeModel != null) {
                            // read viewModel.isSubmitting
                            androidThreeModelIsSubmitting = androidThreeModel.isSubmitting();
                        }
                        updateLiveDataRegistration(1, androidThreeModelIsSubmitting);

                        boolean isSubmitting = ViewDataBinding.safeUnbox(androidThreeModelIsSubmitting != null ? androidThreeModelIsSubmitting.getValue() : null);
                        if ((dirtyFlagCheck & 0x2202L) != 0) {
                            if (isSubmitting) {
                                    dirtyFlagCheck |= 0x200A00000L;
                            }
                            else {
                                    dirtyFlagCheck |= 0x100500000L;
                            }
                        }
                        deleteButtonViewsIsSubmittingTrue8L000000000L = isSubmitting ? android.view.View.GONE : android.view.View.VISIBLE;
                        cancelButtonViewsEditModeTrue8000000000LF = isSubmitting ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                        saveButtonViewsIsSubmittingTrue200000000LFal = isSubmitting ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                if ((dirtyFlagCheck & 0x2204L) != 0) {
                        LiveData<Boolean> androidThreeModelApprovalLoaded = null;
                        if (androidThreeModel != null) {
                            // read viewModel.approvalLoaded
                            androidThreeModelApprovalLoaded = androidThreeModel.getApprovalLoaded();
                        }
                        updateLiveDataRegistration(2, androidThreeModelApprovalLoaded);

                        boolean approvalLoaded = ViewDataBinding.safeUnbox(androidThreeModelApprovalLoaded != null ? androidThreeModelApprovalLoaded.getValue() : null);
                        if ((dirtyFlagCheck & 0x2204L) != 0) {
                            if (approvalLoaded) {
                                    dirtyFlagCheck |= 0x2000000L;
                            }
                            else {
                                    dirtyFlagCheck |= 0x1000000L;
                            }
                        }
                        toolbarLayoutViewsApprovalLoadedTrue20000000L = approvalLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Null details, or a null or empty proficiency list, counts as size 0 and gives
                // cardLayout GONE; for example a list of 3 levels gives VISIBLE. Summary and title
                // stay null when details are null.
                if ((dirtyFlagCheck & 0x2208L) != 0) {
                        LiveData<CompetencyDetailsBean> androidThreeModelDetailsLiveData = null;
                        if (androidThreeModel != null) {
                            // read viewModel.details
                            androidThreeModelDetailsLiveData = androidThreeModel.getCompetencyDetails();
                        }
                        updateLiveDataRegistration(3, androidThreeModelDetailsLiveData);

                        CompetencyDetailsBean androidThreeModelDetails = null;
                        if (androidThreeModelDetailsLiveData != null) {
                            androidThreeModelDetails = androidThreeModelDetailsLiveData.getValue();
                        }
                        List<CompetencyDetailsBean.ProficiencyLevels> androidThreeModelDetailsProficiencyLevel = null;
                        if (androidThreeModelDetails != null) {
                            // read viewModel.details.summary
                            androidThreeModelDetailsSummary = androidThreeModelDetails.getSummary();
                            // read viewModel.details.competencyTitle
                            androidThreeModelDetailsCompetencyTitle = androidThreeModelDetails.getCompetencyTitle();
                            // read viewModel.details.proficiencyLevel
                            androidThreeModelDetailsProficiencyLevel = androidThreeModelDetails.getProficiencyLevels();
                        }

                        boolean hasProficiencyLevels = (androidThreeModelDetailsProficiencyLevel != null ? androidThreeModelDetailsProficiencyLevel.size() : 0) > 0;
                        if ((dirtyFlagCheck & 0x2208L) != 0) {
                            if (hasProficiencyLevels) {
                                    dirtyFlagCheck |= 0x20000L;
                            }
                            else {
                                    dirtyFlagCheck |= 0x10000L;
                            }
                        }
                        cartLayoutAndroidViewViewGONEVISIBL = hasProficiencyLevels ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Edit mode picks one of two string resources for the cancel text and shows
                // groupView; otherwise it picks the other string and hides groupView. The string
                // is read from cancelButton's resources.
                if ((dirtyFlagCheck & 0x2210L) != 0) {
                        LiveData<Boolean> androidThreeModelEditModeCommentHint = null;
                        if (androidThreeModel != null) {
                            // read viewModel.editMode
                            androidThreeModelEditModeCommentHint = androidThreeModel.getEditMode();
                        }
                        updateLiveDataRegistration(4, androidThreeModelEditModeCommentHint);

                        boolean androidThreeModelEditMode = ViewDataBinding.safeUnbox(androidThreeModelEditModeCommentHint != null ? androidThreeModelEditModeCommentHint.getValue() : null);
                        if ((dirtyFlagCheck & 0x2210L) != 0) {
                            if (androidThreeModelEditMode) {
                                    dirtyFlagCheck |= 0x88000000L;
                            }
                            else {
                                    dirtyFlagCheck |= 0x44000000L;
                            }
                        }
                        cancelButtonText = this.cancelButton.getResources().getString(androidThreeModelEditMode ? 2132019835 : 2132018516);
                        groupCommentVisibility = androidThreeModelEditMode ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Only whether each leader level is null matters here, not its number: for example
                // currentLevel 2 with requiredLevel null gives statusText VISIBLE and captionText
                // GONE.
                if ((dirtyFlagCheck & 0x2220L) != 0) {
                        LiveData<CompetencyApprovalBean> androidThreeModelApprovalLiveData = null;
                        if (androidThreeModel != null) {
                            // read viewModel.approval
                            androidThreeModelApprovalLiveData = androidThreeModel.getApprovalBean();
                        }
                        updateLiveDataRegistration(5, androidThreeModelApprovalLiveData);

                        CompetencyApprovalBean androidThreeModelApproval = null;
                        if (androidThreeModelApprovalLiveData != null) {
                            androidThreeModelApproval = androidThreeModelApprovalLiveData.getValue();
                        }
                        java.lang.Integer approvalRequiredLeaderLevel = null;
                        java.lang.Integer approvalCurrentLeaderLevel = null;
                        if (androidThreeModelApproval != null) {
                            // read viewModel.approval.requiredLeaderLevel
                            approvalRequiredLeaderLevel = androidThreeModelApproval.getRequiredLevel();
                            // read viewModel.approval.currentLeaderLevel
                            approvalCurrentLeaderLevel = androidThreeModelApproval.getCurrentLevel();
                        }

                        boolean approvalRequiredLeaderLevelNonNull = approvalRequiredLeaderLevel != null;
                        boolean approvalCurrentLeaderLevelNonNull = approvalCurrentLeaderLevel != null;
                        if ((dirtyFlagCheck & 0x2220L) != 0) {
                            if (approvalRequiredLeaderLevelNonNull) {
                                    dirtyFlagCheck |= 0x8000L;
                            }
                            else {
                                    dirtyFlagCheck |= 0x4000L;
                            }
                        }
                        if ((dirtyFlagCheck & 0x2220L) != 0) {
                            if (approvalCurrentLeaderLevelNonNull) {
                                    dirtyFlagCheck |= 0x80000L;
                            }
                            else {
                                    dirtyFlagCheck |= 0x40000L;
                            }
                        }
                        groupApprovalRequiredLeaderLevel = approvalRequiredLeaderLevelNonNull ? android.view.View.VISIBLE : android.view.View.GONE;
                        statusTextApprovalCurrentLeraderLevel = approvalCurrentLeaderLevelNonNull ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // The current user's detail feeds avatarView, hintText and errorText; a null
                // detail leaves url, name and job title null, and those nulls are still passed to
                // the views.
                if ((dirtyFlagCheck & 0x2280L) != 0) {
                        LiveData<CompetencyApprovalBean.PersonDetail> androidThreeModelPersonDetailFirstLiveData = null;
                        if (androidThreeModel != null) {
                            // read viewModel.personDetailFirst
                            androidThreeModelPersonDetailFirstLiveData = androidThreeModel.getCurrentUserDetail();
                        }
                        updateLiveDataRegistration(7, androidThreeModelPersonDetailFirstLiveData);

                        CompetencyApprovalBean.PersonDetail androidThreeModelPersonDetailFirst = null;
                        if (androidThreeModelPersonDetailFirstLiveData != null) {
                            androidThreeModelPersonDetailFirst = androidThreeModelPersonDetailFirstLiveData.getValue();
                        }
                        if (androidThreeModelPersonDetailFirst != null) {
                            androidThreeModelPersonDetailFirstDisplayName = androidThreeModelPersonDetailFirst.getName();
                            androidThreeModelPersonDetailFirstEmployeeName = androidThreeModelPersonDetailFirst.getJobTitle();
                            androidThreeModelPersonDetailFirstImageUrl = androidThreeModelPersonDetailFirst.getProfilePictureUrl();
                        }
                }
                // The manager's detail feeds logoView, countText and actionText in the same way,
                // with nulls passed on when no detail is present.
                if ((dirtyFlagCheck & 0x2300L) != 0) {
                        LiveData<CompetencyApprovalBean.PersonDetail> androidThreeModelPersonDetailSecondLiveData = null;
                        if (androidThreeModel != null) {
                            // read viewModel.personDetailSecond
                            androidThreeModelPersonDetailSecondLiveData = androidThreeModel.getManagerDetail();
                        }
                        updateLiveDataRegistration(8, androidThreeModelPersonDetailSecondLiveData);

                        CompetencyApprovalBean.PersonDetail androidThreeModelPersonDetailSecond = null;
                        if (androidThreeModelPersonDetailSecondLiveData != null) {
                            androidThreeModelPersonDetailSecond = androidThreeModelPersonDetailSecondLiveData.getValue();
                        }
                        if (androidThreeModelPersonDetailSecond != null) {
                            androidThreeModelPersonDetailSecondDisplayName = androidThreeModelPersonDetailSecond.getName();
                            androidThreeModelPersonDetailSecondEmployeeName = androidThreeModelPersonDetailSecond.getJobTitle();
                            androidThreeModelPersonDetailSecondImageUrl = androidThreeModelPersonDetailSecond.getProfilePictureUrl();
                        }
                }
        }
        if ((dirtyFlagCheck & 0x2201L) != 0) {
                this.group.setVisibility(groupViewVisibility);
        }
        if ((dirtyFlagCheck & 0x2202L) != 0) {
                this.saveButton.setVisibility(saveButtonViewsIsSubmittingTrue200000000LFal);
                this.cancelButton.setVisibility(cancelButtonViewsEditModeTrue8000000000LF);
                this.deleteButton.setVisibility(deleteButtonViewsIsSubmittingTrue8L000000000L);
        }
        // Listeners are attached only on a full rebind; they are final and call back into this
        // binding, which reads the current models at click time, so later variable changes need no
        // rewiring.
        if ((0x2000L & dirtyFlagCheck) != 0) {
                this.cancelButton.setOnClickListener(this.onCancelClickListener);
                this.headerView.setStatus(this.onRetryListener);
                this.toolbarLayout.setOnClickListener(this.onSecondClickListener);
                this.cardLayout.setOnClickListener(this.onFirstClickListener);
        }
        if ((0x2210L & dirtyFlagCheck) != 0) {
                TextViewBindingAdapter.setText(this.cancelButton, cancelButtonText);
                this.groupView.setVisibility(groupCommentVisibility);
        }
        if ((0x2280L & dirtyFlagCheck) != 0) {
                BindingAdapters.loadCircleImage(this.avatarView, androidThreeModelPersonDetailFirstImageUrl);
                TextViewBindingAdapter.setText(this.hintText, androidThreeModelPersonDetailFirstDisplayName);
                // setTextAndVisibility takes the job title, while the name goes through the plain
                // text adapter.
                BindingAdapters.setTextAndVisibility(this.errorText, androidThreeModelPersonDetailFirstEmployeeName);
        }
        if ((0x2300L & dirtyFlagCheck) != 0) {
                BindingAdapters.loadCircleImage(this.logoView, androidThreeModelPersonDetailSecondImageUrl);
                BindingAdapters.setTextAndVisibility(this.countText, androidThreeModelPersonDetailSecondEmployeeName);
                TextViewBindingAdapter.setText(this.actionText, androidThreeModelPersonDetailSecondDisplayName);
        }
        // Runs on the selectedIndex bit 0x1000 or the full bit, and reads the field directly
        // without any LiveData.
        if ((dirtyFlagCheck & 0x3000L) != 0) {
                this.headerView.setCount(selectedIndex);
        }
        // Runs on the firstModel bit 0x800 or the full bit.
        if ((dirtyFlagCheck & 0x2800L) != 0) {
                this.headerView.setModel(firstModel);
        }
        if ((dirtyFlagCheck & 0x2204L) != 0) {
                this.toolbarLayout.setVisibility(toolbarLayoutViewsApprovalLoadedTrue20000000L);
        }
        // The summary goes through setVisibleIfNotEmpty, while the competency title is set as
        // plain text on noteText.
        if ((0x2208L & dirtyFlagCheck) != 0) {
                this.cardLayout.setVisibility(cartLayoutAndroidViewViewGONEVISIBL);
                BindingAdapters.setVisibleIfNotEmpty(this.titleText, androidThreeModelDetailsSummary);
                TextViewBindingAdapter.setText(this.noteText, androidThreeModelDetailsCompetencyTitle);
        }
        if ((dirtyFlagCheck & 0x2220L) != 0) {
                this.statusText.setVisibility(statusTextApprovalCurrentLeraderLevel);
                this.captionText.setVisibility(groupApprovalRequiredLeaderLevel);
        }

        // Runs last, so the header's pass sees the count, model and retry listener set above in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.headerView);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2000. Bits
     * 0x1–0x100 track the LiveData and the header, 0x200–0x1000 the four variables, and 0x2000
     * means rebind everything.
     */
    private long dirtyFlags = -1;
    /**
     * Shown only in edit mode; held here because the superclass does not receive slot 11.
     */
    private final androidx.constraintlayout.widget.Group groupView;
    private final android.view.View.OnClickListener onCancelClickListener;
    /**
     * Handed to the header through setStatus and routed to onClick(int).
     */
    private final ActionCallback onRetryListener;
    private final android.view.View.OnClickListener onFirstClickListener;
    private final android.view.View.OnClickListener onSecondClickListener;

}
