/*
 * Drives the skill detail screen from eleven variables: a skill detail bean, three loading
 * resources, two flags, two color values and three retry callbacks. It shows or hides views and
 * included layouts by each resource's status and by list sizes. Each setter stores its value, sets
 * one bit and requests a rebind. executeBindings then recomputes only the groups whose bits are
 * set and finally runs every included binding. invalidateAll sets bit 0x20000, which every group
 * mask includes, so the first pass binds everything and wires the click handlers. onClick routes a
 * click by id to whichever retry callback is set at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.checkins.checkindetail.skillDetail.RecommendationBean;
import com.garrinix.screens.checkins.data.SkillAttachmentBean;
import com.garrinix.screens.checkins.data.SkillBehaviouralIndicatorBean;
import com.garrinix.screens.checkins.data.SkillDetailBean;
import com.garrinix.util.ExpandableLayout;

import app.balloon.ActionCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;
import app.core.Resource2;
import app.callback.ClickCallbackImpl;

import java.util.ArrayList;

/**
 * Binds the skill detail screen and its included layouts from a 75-slot binding array, and keeps
 * dirty bits so only the parts whose inputs changed are rebound.
 */
public class SkillDetailBinding2 extends FragmentSkillDetailBinding implements ClickCallbackImpl.ClickCallback {

    /**
     * sIncludes maps each parent slot to the layouts included inside it and to the binding-array
     * slots their bindings occupy; it is shared by all instances and read by mapBindings in the
     * public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 75 is the size of the bindings array; it must equal the count passed to mapBindings and
        // cover the highest slot used, 74.
        sIncludes = new ViewDataBinding.IncludedLayouts(75);
        // Slot 0 is the root coordinator layout; its included toolbar binding lands in slot 31,
        // which the super constructor receives as the ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_tablet_toolbar"},
            new int[] {31},
            new int[] {com.garrinix.spc.R.layout.layout_tablet_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"error_state"},
            new int[] {43},
            new int[] {com.garrinix.spc.R.layout.error_state});
        sIncludes.setIncludes(7, 
            new String[] {"skill_custom_progress_bar"},
            new int[] {32},
            new int[] {com.garrinix.spc.R.layout.skill_custom_progress_bar});
        sIncludes.setIncludes(18, 
            new String[] {"loading_state"},
            new int[] {33},
            new int[] {com.garrinix.spc.R.layout.loading_state});
        sIncludes.setIncludes(19, 
            new String[] {"no_assessment"},
            new int[] {34},
            new int[] {com.garrinix.spc.R.layout.no_assessment});
        // One container at slot 22 holds six copies of the same included layout, bound into slots
        // 35 to 40 and kept as recommendationItem1 to recommendationItem6; the names, slots and
        // layout ids must stay aligned element by element.
        sIncludes.setIncludes(22, 
            new String[] {"place_holder_recommendation_skill_view", "place_holder_recommendation_skill_view", "place_holder_recommendation_skill_view", "place_holder_recommendation_skill_view", "place_holder_recommendation_skill_view", "place_holder_recommendation_skill_view"},
            new int[] {35, 36, 37, 38, 39, 40},
            new int[] {com.garrinix.spc.R.layout.place_holder_recommendation_skill_view, com.garrinix.spc.R.layout.place_holder_recommendation_skill_view, com.garrinix.spc.R.layout.place_holder_recommendation_skill_view, com.garrinix.spc.R.layout.place_holder_recommendation_skill_view, com.garrinix.spc.R.layout.place_holder_recommendation_skill_view, com.garrinix.spc.R.layout.place_holder_recommendation_skill_view});
        sIncludes.setIncludes(23, 
            new String[] {"no_recommendation"},
            new int[] {41},
            new int[] {com.garrinix.spc.R.layout.no_recommendation});
        // Slots 25 and 26 each include the same loading layout; slot 42 becomes loadingState and
        // slot 44 becomes loadingRecommendations, and the constructor casts depend on these
        // numbers.
        sIncludes.setIncludes(25, 
            new String[] {"loading_state"},
            new int[] {42},
            new int[] {com.garrinix.spc.R.layout.loading_state});
        sIncludes.setIncludes(26, 
            new String[] {"loading_state"},
            new int[] {44},
            new int[] {com.garrinix.spc.R.layout.loading_state});
        // Views that carry an id but no binding expression; they take slots 45 to 74 and are found
        // by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrinix.spc.R.id.action_layout, 45);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_start_value, 46);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_start_label, 47);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_mid_value, 48);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_mid_label, 49);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_end_label, 50);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_bar, 51);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_end_value, 52);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_button, 53);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_layout_tablet, 54);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_bar_tablet, 55);
        sViewsWithIds.put(com.garrinix.spc.R.id.action_end_value_tablet, 56);
        sViewsWithIds.put(com.garrinix.spc.R.id.attachments_header, 57);
        sViewsWithIds.put(com.garrinix.spc.R.id.attachments_title, 58);
        sViewsWithIds.put(com.garrinix.spc.R.id.attachments_description, 59);
        sViewsWithIds.put(com.garrinix.spc.R.id.attachments_toggle, 60);
        sViewsWithIds.put(com.garrinix.spc.R.id.attachments_list, 61);
        sViewsWithIds.put(com.garrinix.spc.R.id.behavioural_indicators_header, 62);
        sViewsWithIds.put(com.garrinix.spc.R.id.metadata_label, 63);
        sViewsWithIds.put(com.garrinix.spc.R.id.indicators_title, 64);
        sViewsWithIds.put(com.garrinix.spc.R.id.extra_header, 65);
        sViewsWithIds.put(com.garrinix.spc.R.id.extra_title, 66);
        sViewsWithIds.put(com.garrinix.spc.R.id.extra_description, 67);
        sViewsWithIds.put(com.garrinix.spc.R.id.extra_toggle, 68);
        sViewsWithIds.put(com.garrinix.spc.R.id.extra_list, 69);
        sViewsWithIds.put(com.garrinix.spc.R.id.content, 70);
        sViewsWithIds.put(com.garrinix.spc.R.id.target_learner_resources_header, 71);
        sViewsWithIds.put(com.garrinix.spc.R.id.target_learner_resources_title, 72);
        sViewsWithIds.put(com.garrinix.spc.R.id.target_learner_resources_list, 73);
        sViewsWithIds.put(com.garrinix.spc.R.id.btn_view_all, 74);
    }
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final NestedScrollView scrollView;
    private final LinearLayout headerContainer;
    /**
     * These three, and skillHeader, are bound only when their mapped slot (28 to 30, or 27) holds
     * a view, so they are null when the inflated layout lacks that view; none of them is
     * invalidated, checked or rebound by this class.
     */
    private final ProfileHeaderBinding4 placeholderTop;
    private final ProfileHeaderBinding4 placeholderMiddle;
    private final ProfileHeaderBinding4 placeholderBottom;
    private final LinearLayout statusContainer;
    private final ConstraintLayout contentLayout3;
    private final LinearLayout recommendationsContainer;
    /**
     * The six recommendation item bindings are registered as contained bindings, so they share
     * this binding's lifecycle owner and are invalidated, checked for pending work and executed
     * along with it.
     */
    private final RecommendationItemBinding recommendationItem1;
    private final RecommendationItemBinding recommendationItem2;
    private final RecommendationItemBinding recommendationItem3;
    private final RecommendationItemBinding recommendationItem4;
    private final RecommendationItemBinding recommendationItem5;
    private final RecommendationItemBinding recommendationItem6;
    private final FrameLayout progressContainer;
    private final LoadingStateBinding loadingState;
    private final LinearLayout emptyContainer;
    private final LoadingStateBinding loadingRecommendations;
    private final SkillHeaderBinding skillHeader;
    // click callbacks
    private final ActionCallback retryHandler;
    private final ActionCallback headerBackHandler;
    private final ActionCallback refreshHandler;

    /**
     * mapBindings gathers the inflated views into a 75-element array using the include and id
     * tables built above, then passes that array to the private constructor.
     */
    public SkillDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    private SkillDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields: the six included bindings reported through
        // onFieldChange with local ids 0 to 5. Every cast depends on the slot numbers in sIncludes
        // and sViewsWithIds; moving a view to another slot without updating both yields a
        // ClassCastException or the wrong view.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[19]
            , (RecyclerView) bindings[71]
            , (ShimmerFrameLayout) bindings[16]
            , (LoadingStateBinding) bindings[33]
            , (ConstraintLayout) bindings[65]
            , (ExpandableLayout) bindings[68]
            , (ImageView) bindings[67]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[66]
            , (ExpandableLayout) bindings[60]
            , (ImageView) bindings[59]
            , (ConstraintLayout) bindings[57]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[58]
            , (TextView) bindings[72]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[74]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[45]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[73]
            , (TextOnlyBinding) bindings[43]
            , (ExpandableLayout) bindings[55]
            , (TextView) bindings[51]
            , (ConstraintLayout) bindings[61]
            , (ExpandableLayout) bindings[64]
            , (ImageView) bindings[63]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[62]
            , (ImageView) bindings[54]
            , (LinearLayout) bindings[7]
            , (LabelBinding2) bindings[34]
            , (binding.NoRecommendationBinding) bindings[41]
            , (ConstraintLayout) bindings[52]
            , (RecyclerView) bindings[56]
            , (ProficiencyLevelBinding2) bindings[32]
            , (ConstraintLayout) bindings[23]
            , (RecyclerView) bindings[24]
            , (ShimmerFrameLayout) bindings[21]
            , (TextView) bindings[47]
            , (View) bindings[69]
            , (TextView) bindings[50]
            , (ConstraintLayout) bindings[4]
            , (ShimmerFrameLayout) bindings[3]
            , (ToolbarBinding) bindings[31]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[53]
            , (TextView) bindings[70]
            , (ConstraintLayout) bindings[46]
            );
        // Each view located by its binding tag has that tag cleared once stored, while included
        // layouts are registered with setContainedBinding instead so they follow this binding's
        // lifecycle owner.
        this.contentLayout.setTag(null);
        this.loadingShimmer.setTag(null);
        setContainedBinding(this.historyEmptyLayout);
        this.recommendationList.setTag(null);
        this.biList.setTag(null);
        this.btnUpdate.setTag(null);
        this.footerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.expectedLevelText.setTag(null);
        this.heldLevelText.setTag(null);
        this.dateLabel.setTag(null);
        setContainedBinding(this.ratingBinding);
        this.groupList.setTag(null);
        this.extraContainer.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.headerContainer = (LinearLayout) bindings[17];
        this.headerContainer.setTag(null);
        this.placeholderTop = (bindings[28] != null) ? ProfileHeaderBinding4.bind((View) bindings[28]) : null;
        this.placeholderMiddle = (bindings[29] != null) ? ProfileHeaderBinding4.bind((View) bindings[29]) : null;
        this.placeholderBottom = (bindings[30] != null) ? ProfileHeaderBinding4.bind((View) bindings[30]) : null;
        this.statusContainer = (LinearLayout) bindings[18];
        this.statusContainer.setTag(null);
        this.contentLayout3 = (ConstraintLayout) bindings[2];
        this.contentLayout3.setTag(null);
        this.recommendationsContainer = (LinearLayout) bindings[22];
        this.recommendationsContainer.setTag(null);
        this.recommendationItem1 = (RecommendationItemBinding) bindings[35];
        setContainedBinding(this.recommendationItem1);
        this.recommendationItem2 = (RecommendationItemBinding) bindings[36];
        setContainedBinding(this.recommendationItem2);
        this.recommendationItem3 = (RecommendationItemBinding) bindings[37];
        setContainedBinding(this.recommendationItem3);
        this.recommendationItem4 = (RecommendationItemBinding) bindings[38];
        setContainedBinding(this.recommendationItem4);
        this.recommendationItem5 = (RecommendationItemBinding) bindings[39];
        setContainedBinding(this.recommendationItem5);
        this.recommendationItem6 = (RecommendationItemBinding) bindings[40];
        setContainedBinding(this.recommendationItem6);
        this.progressContainer = (FrameLayout) bindings[25];
        this.progressContainer.setTag(null);
        this.loadingState = (LoadingStateBinding) bindings[42];
        setContainedBinding(this.loadingState);
        this.emptyContainer = (LinearLayout) bindings[26];
        this.emptyContainer.setTag(null);
        this.loadingRecommendations = (LoadingStateBinding) bindings[44];
        setContainedBinding(this.loadingRecommendations);
        this.skillHeader = (bindings[27] != null) ? SkillHeaderBinding.bind((View) bindings[27]) : null;
        setContainedBinding(this.tagsBinding);
        setContainedBinding(this.progressBinding);
        setContainedBinding(this.proficiencySlider);
        this.attachmentHeader.setTag(null);
        this.attachmentList.setTag(null);
        this.attachmentsShimmer.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyShimmer.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.fullDescription.setTag(null);
        this.emptyMessage.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // The ids given here must match the cases in onClick: 1 runs the skill detail retry, 2
        // the history retry and 3 the recommendation retry.
        retryHandler = new ClickCallbackImpl(this, 3);
        headerBackHandler = new ClickCallbackImpl(this, 2);
        refreshHandler = new ClickCallbackImpl(this, 1);
        // Must come last: it touches every contained binding field, so all of them must already be
        // assigned, and it schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Contained bindings are invalidated too so each one rebinds fully when executeBindingsOn
        // reaches it at the end of the next pass.
        this.toolbarLayout.invalidateAll();
        this.proficiencySlider.invalidateAll();
        this.historyEmptyLayout.invalidateAll();
        this.tagsBinding.invalidateAll();
        this.recommendationItem1.invalidateAll();
        this.recommendationItem2.invalidateAll();
        this.recommendationItem3.invalidateAll();
        this.recommendationItem4.invalidateAll();
        this.recommendationItem5.invalidateAll();
        this.recommendationItem6.invalidateAll();
        this.progressBinding.invalidateAll();
        this.loadingState.invalidateAll();
        this.ratingBinding.invalidateAll();
        this.loadingRecommendations.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (proficiencySlider.hasPendingBindings()) {
            return true;
        }
        if (historyEmptyLayout.hasPendingBindings()) {
            return true;
        }
        if (tagsBinding.hasPendingBindings()) {
            return true;
        }
        if (recommendationItem1.hasPendingBindings()) {
            return true;
        }
        if (recommendationItem2.hasPendingBindings()) {
            return true;
        }
        if (recommendationItem3.hasPendingBindings()) {
            return true;
        }
        if (recommendationItem4.hasPendingBindings()) {
            return true;
        }
        if (recommendationItem5.hasPendingBindings()) {
            return true;
        }
        if (recommendationItem6.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (ratingBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingRecommendations.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        proficiencySlider.setLifecycleOwner(lifecycleOwner);
        historyEmptyLayout.setLifecycleOwner(lifecycleOwner);
        tagsBinding.setLifecycleOwner(lifecycleOwner);
        recommendationItem1.setLifecycleOwner(lifecycleOwner);
        recommendationItem2.setLifecycleOwner(lifecycleOwner);
        recommendationItem3.setLifecycleOwner(lifecycleOwner);
        recommendationItem4.setLifecycleOwner(lifecycleOwner);
        recommendationItem5.setLifecycleOwner(lifecycleOwner);
        recommendationItem6.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        ratingBinding.setLifecycleOwner(lifecycleOwner);
        loadingRecommendations.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (85 == variableId) {
            setRecommendationResource((Resource2) variable);
        }
        else if (109 == variableId) {
            setRecommendationRetryCallback((ActionCallback) variable);
        }
        else if (84 == variableId) {
            setSecondaryColor((Integer) variable);
        }
        else if (86 == variableId) {
            setHistoryRetryCallback((ActionCallback) variable);
        }
        else if (59 == variableId) {
            setShowRecommendations((Boolean) variable);
        }
        else if (4 == variableId) {
            setSkillDetailRetryCallback((ActionCallback) variable);
        }
        else if (57 == variableId) {
            setIsTwoPane((Boolean) variable);
        }
        else if (107 == variableId) {
            setSkillDetail((SkillDetailBean) variable);
        }
        else if (108 == variableId) {
            setHistoryResource((Resource2) variable);
        }
        else if (3 == variableId) {
            setSkillDetailResource((Resource2) variable);
        }
        else if (8 == variableId) {
            setPrimaryColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBarState((ProficiencyLevelBinding2) object, fieldId);
            case 1 :
                return onChangeErrorState((TextOnlyBinding) object, fieldId);
            case 2 :
                return onChangeLoadingState((LoadingStateBinding) object, fieldId);
            case 3 :
                return onChangeNoAssessmentState((LabelBinding2) object, fieldId);
            case 4 :
                return onChangeNoRecommendationState((binding.NoRecommendationBinding) object, fieldId);
            case 5 :
                return onChangeToolbarTabletState((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0, the id meaning the whole object, counts; returning
     * true tells the base class to schedule a rebind, and any other field id is ignored. The
     * handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeProgressBarState(ProficiencyLevelBinding2 ProgressBarState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(TextOnlyBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoAssessmentState(LabelBinding2 NoAssessmentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoRecommendationState(binding.NoRecommendationBinding NoRecommendationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTabletState(ToolbarBinding ToolbarTabletState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHistoryRetryCallback(@Nullable ActionCallback SecondaryChoice) {
        this.mHistoryRetryCallback = SecondaryChoice;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setSkillDetailRetryCallback(@Nullable ActionCallback PrimaryChoice) {
        this.mSkillDetailRetryCallback = PrimaryChoice;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHistoryResource(@Nullable Resource2 SecondaryState) {
        this.mHistoryResource = SecondaryState;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setSkillDetailResource(@Nullable Resource2 PrimaryState) {
        this.mSkillDetailResource = PrimaryState;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRecommendationRetryCallback(@Nullable ActionCallback TertiaryChoice) {
        this.mRecommendationRetryCallback = TertiaryChoice;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setPrimaryColor(@Nullable Integer SelectedPosition) {
        this.mPrimaryColor = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsTwoPane(boolean Loading) {
        this.mIsTwoPane = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setShowRecommendations(boolean Expanded) {
        this.mShowRecommendations = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSecondaryColor(@Nullable Integer TotalCount) {
        this.mSecondaryColor = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setSkillDetail(@Nullable SkillDetailBean SkillDetail) {
        this.mSkillDetail = SkillDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setRecommendationResource(@Nullable Resource2<ArrayList<RecommendationBean>> Recommendations) {
        this.mRecommendationResource = Recommendations;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index) {
        switch(index) {
            case 3 : {
                ActionCallback intenalRetry = this.mRecommendationRetryCallback;
                if (intenalRetry != null) {
                    intenalRetry.onAction();
                }
                break;
            }
            case 1 : {
                ActionCallback intenalRetry = this.mSkillDetailRetryCallback;
                if (intenalRetry != null) {
                    intenalRetry.onAction();
                }
                break;
            }
            case 2 : {
                ActionCallback intenalRetry = this.mHistoryRetryCallback;
                if (intenalRetry != null) {
                    intenalRetry.onAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local names here do not follow the fields: isEmpty holds mIsTwoPane, isExpanded2 holds
        // mShowRecommendations, selectedTab holds mSecondaryColor and visibilityState holds
        // mPrimaryColor.
        Resource2<ArrayList<RecommendationBean>> recommendationsResult = this.mRecommendationResource;
        Integer selectedTab = this.mSecondaryColor;
        boolean isExpanded2 = this.mShowRecommendations;
        boolean isEmpty = this.mIsTwoPane;
        SkillDetailBean skillDetail = this.mSkillDetail;
        Resource2 skillStatusResult = this.mHistoryResource;
        Resource2 recentResult = this.mSkillDetailResource;
        Integer visibilityState = this.mPrimaryColor;

        // recommendations
        long recommendationsFlags = dirtyFlags & 0x20040L;
        boolean recommendationsSuccess = true;
        boolean recommendationsEmpty;
        boolean recommendationsNotEmpty;
        Status recommendationsStatus;
        boolean recommendationsError;
        boolean recommendationsLoading;
        boolean recommendationsNotLoading;
        if (recommendationsFlags != 0L) {
            ArrayList<RecommendationBean> recommendationItems;
            if (recommendationsResult != null) {
                recommendationItems = recommendationsResult.getValue();
                recommendationsStatus = recommendationsResult.getState();
            } else {
                recommendationsResult = null;
                recommendationsStatus = null;
                recommendationItems = null;
            }
            int recommendationsSize;
            // A null resource or a null list counts as 0 items, so recommendationsEmpty is true
            // and, for a null resource, the status is null.
            if (recommendationItems != null) {
                recommendationsSize = recommendationItems.size();
            } else {
                recommendationsSize = 0;
            }
            // LOADING is tested both ways so attachmentHeader and attachmentsShimmer never show
            // together; a null status counts as not loading.
            recommendationsNotLoading = recommendationsStatus != Status.LOADING;
            recommendationsError = recommendationsStatus == Status.ERROR;
            recommendationsLoading = recommendationsStatus == Status.LOADING;
            recommendationsEmpty = recommendationsSize == 0;
            recommendationsNotEmpty = recommendationsSize != 0;
            if (recommendationsFlags != 0L) {
                // Bits 0x8000000 and 0x2000000, or their counterparts 0x4000000 and 0x1000000,
                // record which size branch was taken. Exactly one of 0x8000000 and 0x2000000 is
                // set whenever this group runs, and the success check further down relies on that.
                dirtyFlags |= recommendationsEmpty ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x20040L) != 0L) {
                dirtyFlags |= recommendationsNotEmpty ? 0x2000000L : 0x1000000L;
            }
        } else {
            recommendationsResult = null;
            recommendationsStatus = null;
            recommendationsError = false;
            recommendationsNotEmpty = false;
            recommendationsLoading = false;
            recommendationsNotLoading = false;
            recommendationsEmpty = false;
        }

        // expanded state
        long expandedFlags = dirtyFlags & 0x20400L;
        float scrollDimension;
        boolean showToolbar;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                dirtyFlags |= isExpanded2 ? 0x200000L : 0x100000L;
            }
            // The dimension resource depends only on the flag; the margin is applied to scrollView
            // later, in the 0x20400 view block.
            scrollDimension = scrollView.getResources().getDimension(isExpanded2 ? 2131166287 : 2131166327);
            showToolbar = !isExpanded2;
        } else {
            scrollDimension = 0.0F;
            showToolbar = false;
        }

        // skill detail
        long skillDetailFlags = dirtyFlags & 0x22000L;
        int requiredLevel;
        int heldLevel;
        int maxLevel;
        boolean hasSourceType;
        boolean hasIndicators;
        boolean hasAttachments;
        boolean noAttachments;
        String skillName;
        boolean assessAllowed;
        boolean hasGroups;
        boolean noGroups;
        boolean noIndicators;
        // A null bean yields null lists, a null name and zero levels, so all three sizes come out
        // as 0: the has-flags are false and the no-flags are true.
        if (skillDetailFlags != 0L) {
            ArrayList<SkillBehaviouralIndicatorBean> indicators;
            String sourceType;
            ArrayList<String> groups;
            ArrayList<SkillAttachmentBean> attachments;
            if (skillDetail != null) {
                indicators = skillDetail.getBehaviouralIndicatorList();
                sourceType = skillDetail.getSourceType();
                requiredLevel = skillDetail.getRequiredProficiencyLevelValue();
                assessAllowed = skillDetail.isAssessAllowed();
                groups = skillDetail.getGroupList();
                attachments = skillDetail.getAttachmentList();
                heldLevel = skillDetail.getHeldProficiencyLevelValue();
                skillName = skillDetail.getSkillName();
                maxLevel = skillDetail.getMaximumProficiencyLevelValue();
            } else {
                indicators = null;
                sourceType = null;
                groups = null;
                attachments = null;
                skillName = null;
                requiredLevel = 0;
                assessAllowed = false;
                heldLevel = 0;
                maxLevel = 0;
            }
            int indicatorsSize;
            if (indicators != null) {
                indicatorsSize = indicators.size();
            } else {
                indicatorsSize = 0;
            }
            hasSourceType = sourceType != null;
            // Bit 0x800000 marks that a source type exists; the hasSourceName check below reads
            // the source name only when this bit is set.
            if (skillDetailFlags != 0L) {
                if (hasSourceType) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            int groupsSize;
            if (groups != null) {
                groupsSize = groups.size();
            } else {
                groupsSize = 0;
            }
            int attachmentsSize;
            if (attachments != null) {
                attachmentsSize = attachments.size();
            } else {
                attachmentsSize = 0;
            }
            noIndicators = indicatorsSize == 0;
            hasIndicators = indicatorsSize > 0;
            hasAttachments = attachmentsSize > 0;
            hasGroups = groupsSize > 0;
            noGroups = groupsSize == 0;
            noAttachments = attachmentsSize == 0;
        } else {
            skillName = null;
            hasIndicators = false;
            hasAttachments = false;
            hasGroups = false;
            noGroups = false;
            noAttachments = false;
            noIndicators = false;
            assessAllowed = false;
            hasSourceType = false;
            requiredLevel = 0;
            heldLevel = 0;
            maxLevel = 0;
        }

        // secondary state
        boolean secondaryNotError;
        boolean secondaryLoading;
        boolean secondarySuccess;
        int skillStatusVisibility;
        boolean secondaryError;
        // The history status is read when the history resource, the two-pane flag or a full
        // invalidation is dirty. The error, loading and success flags are computed only for the
        // history bit or a full invalidation (0x24000), so for a two-pane-only change they stay
        // false and their view block is skipped.
        if ((dirtyFlags & 0x25000L) != 0L) {
            Status secondaryStatus;
            if (skillStatusResult != null) {
                secondaryStatus = skillStatusResult.getState();
            } else {
                secondaryStatus = null;
            }
            long secondaryFlags = dirtyFlags & 0x24000L;
            if (secondaryFlags != 0L) {
                secondaryError = secondaryStatus == Status.ERROR;
                secondaryLoading = secondaryStatus == Status.LOADING;
                secondarySuccess = secondaryStatus == Status.SUCCESS;
                if (secondaryFlags != 0L) {
                    dirtyFlags |= secondaryError ? 0x80000L : 0x40000L;
                }
                // With no resource, or a LOADING or SUCCESS state, the footer stays VISIBLE; only
                // ERROR hides it with GONE.
                skillStatusVisibility = secondaryError ? View.GONE : View.VISIBLE;
            } else {
                secondarySuccess = false;
                skillStatusVisibility = 0;
                secondaryLoading = false;
                secondaryError = false;
            }
            // A null status also counts as not ERROR, so bottomLayout can show before any history
            // result exists if the two-pane flag is true.
            secondaryNotError = secondaryStatus != Status.ERROR;
            if ((dirtyFlags & 0x25000L) != 0L) {
                dirtyFlags |= secondaryNotError ? 0x20000000L : 0x10000000L;
            }
        } else {
            secondaryNotError = false;
            secondaryError = false;
            skillStatusVisibility = 0;
            secondarySuccess = false;
            secondaryLoading = false;
        }

        // primary state
        long primaryFlags = dirtyFlags & 0x28000L;
        boolean primaryLoading;
        boolean primarySuccess;
        boolean primaryError;
        if (primaryFlags != 0L) {
            Status primaryStatus;
            if (recentResult != null) {
                primaryStatus = recentResult.getState();
            } else {
                primaryStatus = null;
            }
            // A null skill detail resource makes all three flags false, which hides contentLayout,
            // loadingShimmer and statusContainer together.
            primarySuccess = primaryStatus == Status.SUCCESS;
            primaryError = primaryStatus == Status.ERROR;
            primaryLoading = primaryStatus == Status.LOADING;
        } else {
            primaryLoading = false;
            primarySuccess = false;
            primaryError = false;
        }

        long positionFlags = dirtyFlags & 0x30000L;
        boolean hasSourceName;
        // The source name is looked up only when a source type was recorded in this pass; if the
        // bean or the name is null, hasSourceName stays false.
        if ((dirtyFlags & 0x800000L) != 0L && (skillDetail != null ? skillDetail.getSourceName() : null) != null) {
            hasSourceName = true;
        } else {
            hasSourceName = false;
        }
        // recommendationsSuccess starts true and survives only when the recommendations group ran
        // (one of its size bits is set) and the state is SUCCESS. For example, a LOADING state
        // with 5 items gives false, so neither the list nor the no-recommendation layout shows.
        if ((dirtyFlags & 0xa000000L) == 0L || recommendationsStatus != Status.SUCCESS) {
            recommendationsSuccess = false;
        }
        long detailFlags = dirtyFlags & 0x22000L;
        // Precedence groups this as (detailFlags != 0 && hasSourceType) ? hasSourceName : false,
        // so emptyMessage shows only when the bean has both a source type and a source name.
        boolean showSource = detailFlags != 0L && hasSourceType ? hasSourceName : false;
        long recommendationsBindFlags = dirtyFlags & 0x20040L;
        boolean showRecommendationsList;
        boolean showNoRecommendation;
        if (recommendationsBindFlags != 0L) {
            showRecommendationsList = recommendationsNotEmpty ? recommendationsSuccess : false;
            showNoRecommendation = recommendationsEmpty ? recommendationsSuccess : false;
        } else {
            showNoRecommendation = false;
            showRecommendationsList = false;
        }
        long progressFlags = dirtyFlags & 0x25000L;
        // With the two-pane flag true and a SUCCESS history state this is true and bottomLayout
        // shows; with ERROR, or with the flag false, it is false.
        boolean showProgressLayout = progressFlags != 0L && secondaryNotError ? isEmpty : false;

        // The view updates below use masks matching the groups above, so only views whose inputs
        // changed are touched in a pass.
        if (primaryFlags != 0L) {
            BindingAdapters.setVisible(contentLayout, primarySuccess);
            BindingAdapters.setVisible(loadingShimmer, primaryLoading);
            historyEmptyLayout.setModel(recentResult);
            BindingAdapters.setVisible(statusContainer, primaryError);
        }
        // Runs only after invalidateAll, since no setter sets bit 0x20000: it hands the three
        // click handlers to the included layouts and enables loadingRecommendations once.
        if ((0x20000L & dirtyFlags) != 0L) {
            historyEmptyLayout.setStatus(refreshHandler);
            loadingState.setStatus(retryHandler);
            loadingRecommendations.setEnabled(Boolean.TRUE);
            loadingRecommendations.setStatus(headerBackHandler);
        }
        if (positionFlags != 0L) {
            historyEmptyLayout.setCount(visibilityState);
            loadingRecommendations.setCount(visibilityState);
        }
        // Each list and its empty text get opposite visibility from the same size; for example 2
        // groups shows groupList and hides dateLabel. The slider takes the held level as start,
        // the required level as end and the maximum as mid, and fullDescription shows the skill
        // name.
        if (detailFlags != 0L) {
            BindingAdapters.setVisible(recommendationList, hasAttachments);
            BindingAdapters.setVisible(biList, hasIndicators);
            BindingAdapters.setVisible(btnUpdate, assessAllowed);
            BindingAdapters.setVisible(expectedLevelText, noAttachments);
            BindingAdapters.setVisible(heldLevelText, noIndicators);
            BindingAdapters.setVisible(dateLabel, noGroups);
            BindingAdapters.setVisible(groupList, hasGroups);
            proficiencySlider.setStartValue(heldLevel);
            proficiencySlider.setEndValue(requiredLevel);
            proficiencySlider.setMidValue(maxLevel);
            TextViewBindingAdapter.setText(fullDescription, skillName);
            BindingAdapters.setVisible(emptyMessage, showSource);
        }
        // The history status drives six views: footerLayout by raw visibility, the rating root and
        // emptyContainer on ERROR, emptyLayout on SUCCESS and emptyShimmer on LOADING;
        // loadingRecommendations also gets the resource as its model.
        if ((dirtyFlags & 0x24000L) != 0L) {
            footerLayout.setVisibility(skillStatusVisibility);
            BindingAdapters.setVisible(ratingBinding.getRoot(), secondaryError);
            BindingAdapters.setVisible(emptyContainer, secondaryError);
            loadingRecommendations.setModel(skillStatusResult);
            BindingAdapters.setVisible(emptyLayout, secondarySuccess);
            BindingAdapters.setVisible(emptyShimmer, secondaryLoading);
        }
        if (progressFlags != 0L) {
            BindingAdapters.setVisible(bottomLayout, showProgressLayout);
        }
        if ((dirtyFlags & 0x20400L) != 0L) {
            BindingAdapters.setMarginTop(scrollView, scrollDimension);
            toolbarLayout.setShowNavigation(showToolbar);
        }
        // The recommendations state drives this block: progressContainer shows on ERROR, the
        // no-recommendation layout and the list use the success checks computed above, and
        // loadingState receives the resource as its model.
        if (recommendationsBindFlags != 0L) {
            BindingAdapters.setVisible(progressContainer, recommendationsError);
            loadingState.setModel(recommendationsResult);
            BindingAdapters.setVisible(progressBinding.getRoot(), showNoRecommendation);
            BindingAdapters.setVisible(attachmentHeader, recommendationsNotLoading);
            BindingAdapters.setVisible(attachmentList, showRecommendationsList);
            BindingAdapters.setVisible(attachmentsShimmer, recommendationsLoading);
        }
        if ((dirtyFlags & 0x20100L) != 0L) {
            loadingState.setCount(selectedTab);
        }
        // Included bindings run last, after their variables were set above, so values given to
        // them take effect in this same pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(proficiencySlider);
        executeBindingsOn(historyEmptyLayout);
        executeBindingsOn(tagsBinding);
        executeBindingsOn(recommendationItem1);
        executeBindingsOn(recommendationItem2);
        executeBindingsOn(recommendationItem3);
        executeBindingsOn(recommendationItem4);
        executeBindingsOn(recommendationItem5);
        executeBindingsOn(recommendationItem6);
        executeBindingsOn(progressBinding);
        executeBindingsOn(loadingState);
        executeBindingsOn(ratingBinding);
        executeBindingsOn(loadingRecommendations);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
