/*
 * Implements data binding for a layout that maps its views and three included layouts into a
 * 22-slot array, records which bound values changed in the dirtyFlags bitmask, and applies only
 * the affected updates. Setters and LiveData observers set bits and request a rebind, and
 * onFieldChange routes observer callbacks by local field id to the bit-setting handlers.
 * executeBindings snapshots and clears the mask, derives panel and app-bar visibility from the
 * view model's empty-visible LiveData and the skills resource status, formats summary counts,
 * writes the search text, and finally runs the included bindings. Search edits flow back through a
 * two-way text listener, and two click callbacks reach the handler and the view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.skills.data.SkillBean;
import com.garrinix.screens.skills.data.SkillDataHolder;
import com.garrinix.screens.skills.data.SkillSummaryCount;

import java.util.ArrayList;

import app.balloon.ActionCallback;
import app.core.Resource2;
import app.callback.ClickCallbackImpl;
import app.callback.ClickHandler;
import app.recycler.BindingAdapters;
import app.skills.filter.SkillsFilterViewModel;

public class SkillsSummaryBinding extends SkillsScreenBinding implements ClickHandler.ClickCallback, ClickCallbackImpl.ClickCallback {
    /**
     * Describes which slots of the 22-slot bindings array hold included layouts; it is filled in
     * the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps view IDs that carry no binding tag to their slots, 11 through 21, for mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap;

    /**
     * The layout root, taken from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Shows the below-target count; its content description is built in executeBindings.
     */
    @NonNull
    private final TextView skillCountText;

    /**
     * Shows the beyond-target count; its content description is built in executeBindings.
     */
    @NonNull
    private final TextView assignedCountText;

    /**
     * Created in the constructor with id 1, and attached to progressContainer only on a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener itemClickListener;

    /**
     * Created in the constructor with id 2, and passed to filterPanel.setStatus only on a full
     * rebind.
     */
    @Nullable
    private final ActionCallback retryClickListener;
    // Two-way binding: writes the edited search text back into searchQuery.
    private InverseBindingListener skillsTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(SkillsSummaryBinding.this.searchInput);
            MutableLiveData<String> skillsSearchInupdatedParameters = mSearchQuery;
            // If no search LiveData is bound, the typed text is not stored anywhere.
            boolean skillsSearchInupdated = skillsSearchInupdatedParameters != null ;
            if (skillsSearchInupdated) {
                skillsSearchInupdatedParameters.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Pending-change bitmask. Bits 0x1 to 0x20 come from observed local fields 0 to 5, with 0x4
     * and 0x10 also set by setSearchQuery and setSkillsResource. Bits 0x40 to 0x200 come from the
     * other setters, and 0x400 means rebind everything. Bits 0x800 to 0x4000 exist only on the
     * local copy inside executeBindings. The field starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it with 0x400.
     */
    private long dirtyFlags = -1L;

    static {
        // The count 22 matches the constructor's mapBindings call. Slot 0 includes two layouts
        // whose bindings land in slots 9 and 10, and slot 6 includes one in slot 8. The
        // constructor casts those slots to NoSkillsBinding, LoadingStateBinding and
        // SimpleTextBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[]{"no_skills", "loading_state"}, new int[]{9, 10}, new int[]{2131624539, 2131624441});
        includedLayouts.setIncludes(6, new String[]{"generic_no_results"}, new int[]{8}, new int[]{2131624258});
        // Views located by ID instead of by tag; each lands in the listed slot, which the super
        // call casts to its view type.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(2131430866, 11);
        viewIdsMap.put(2131430867, 12);
        viewIdsMap.put(2131431064, 13);
        viewIdsMap.put(2131431062, 14);
        viewIdsMap.put(2131431066, 15);
        viewIdsMap.put(2131430597, 16);
        viewIdsMap.put(2131430649, 17);
        viewIdsMap.put(2131430636, 18);
        viewIdsMap.put(2131428822, 19);
        viewIdsMap.put(2131429984, 20);
        viewIdsMap.put(2131430746, 21);
    }

    public SkillsSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 22 views or included bindings,
        // indexed as set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewIdsMap));
    }

    private SkillsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices and casts must match the static tables and the layout, or this line fails
        // with ClassCastException. The 6 is the number of observable local fields, matching cases
        // 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (ConstraintLayout) bindings[6], (ImageView) bindings[19], (LoadingStateBinding) bindings[10], (NestedScrollView) bindings[20], (SimpleTextBinding) bindings[8], (binding.NoSkillsBinding) bindings[9], (FrameLayout) bindings[7], (ConstraintLayout) bindings[16], (ImageView) bindings[18], (EditText) bindings[5], (TextView) bindings[17], (RecyclerView) bindings[21], (CardView) bindings[11], (ConstraintLayout) bindings[12], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[3], (AppBarLayout) bindings[1]);

        // Views found by their binding tag have that tag reset to null once they are captured in a
        // field.
        headerLayout.setTag(null);

        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(filterPanel);

        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);

        skillCountText = (TextView) bindings[2];
        skillCountText.setTag(null);

        assignedCountText = (TextView) bindings[4];
        assignedCountText.setTag(null);

        setContainedBinding(contentPanel);

        setContainedBinding(footerPanel);

        progressContainer.setTag(null);
        searchInput.setTag(null);
        percentText.setTag(null);

        appBar.setTag(null);

        // Tags the root with this binding so DataBindingUtil can return it for that view.
        setRootTag(root);

        retryClickListener = new ClickCallbackImpl(this, 2);

        itemClickListener = new ClickHandler(this, 1);

        // Forces a full first pass so every view gets its initial value.
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the empty-visible LiveData registered in executeBindings, while 2 and 4
        // are the LiveData values from setSearchQuery and setSkillsResource. Returning true tells
        // ViewDataBinding that a rebind is needed.
        switch(localFieldId) {
            case 0: {
                return onStatusChanged((LoadingStateBinding) object, fieldId);
            }
            case 1: {
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onSearchTextChanged((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onSummaryChanged((SimpleTextBinding) object, fieldId);
            }
            case 4: {
                return onSkillDataChanged((LiveData<Resource2<SkillDataHolder>>) object, fieldId);
            }
            case 5: {
                return onSkillsChanged((binding.NoSkillsBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {

        // Own flags are read under the same lock every writer uses, before the included bindings
        // are checked.
        synchronized(this) {
            {
                if(dirtyFlags != 0L) {
                    return true;
                }
            }
        }

        if(contentPanel.hasPendingBindings()) {
            return true;
        }

        if(footerPanel.hasPendingBindings()) {
            return true;
        }

        if(filterPanel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        // 0x400 marks every binding as dirty for the next pass
        synchronized (this) {
            dirtyFlags = 1024L;
        }

        // Included bindings are invalidated as well, so they refresh in the same pass when
        // executeBindingsOn runs them.
        contentPanel.invalidateAll();

        footerPanel.invalidateAll();

        filterPanel.invalidateAll();

        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false, so the caller knows this binding has no such variable. A value of the wrong type
        // fails its cast with ClassCastException.
        if(127 == variableId) {
            setViewModel((SkillsFilterViewModel) variable);

        }
        else if(79 == variableId) {
            setSearchQuery((MutableLiveData<String>) variable);

        }
        else if(8 == variableId) {
            setPosition((Integer) variable);

        }
        else if(106 == variableId) {
            setSkillsResource((LiveData<Resource2<SkillDataHolder>>) variable);

        }
        else if(91 == variableId) {
            setHandler((ActionCallback) variable);

        }
        else if(58 == variableId) {
            setSummary((SkillSummaryCount) variable);

        }
        else {
            return false;
        }

        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe their LiveData under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);

        contentPanel.setLifecycleOwner(lifecycleOwner);

        footerPanel.setLifecycleOwner(lifecycleOwner);

        filterPanel.setLifecycleOwner(lifecycleOwner);

    }

    private boolean onStatusChanged(LoadingStateBinding obj, int b) {
        // Each handler here reacts only to fieldId 0, meaning the observed object as a whole
        // changed. It sets its own bit and returns true, and ignores any other property id by
        // returning false.
        if(b == 0) {
            synchronized (this) {
                {
                    dirtyFlags = dirtyFlags | 0x0001;
                }
            }

            return true;
        }

        return false;
    }

    private boolean onLoadingChanged(LiveData<Boolean> obj, int b) {
        // Bit 0x2 is in both the 0x452 and 0x442 masks, so an empty-visible change recomputes
        // panel and app-bar visibility.
        if(b == 0) {
            synchronized (this) {
                {
                    dirtyFlags = dirtyFlags | 0x0002;
                }
            }

            return true;
        }

        return false;
    }

    private boolean onSearchTextChanged(MutableLiveData<String> obj, int b) {
        // Together with 0x400, bit 0x4 forms the 0x404 mask, which pushes the query into
        // searchInput.
        if(b == 0) {
            synchronized (this) {
                {
                    dirtyFlags = dirtyFlags | 0x0004;
                }
            }

            return true;
        }

        return false;
    }

    private boolean onSummaryChanged(SimpleTextBinding obj, int b) {
        if(b == 0) {
            synchronized (this) {
                {
                    dirtyFlags = dirtyFlags | 0x0008;
                }
            }

            return true;
        }

        return false;
    }

    private boolean onSkillDataChanged(LiveData<Resource2<SkillDataHolder>> obj, int b) {
        // Bit 0x10 feeds both the visibility mask 0x452 and the 0x410 mask that rebinds
        // filterPanel's model.
        if(b == 0) {
            synchronized (this) {
                {
                    dirtyFlags = dirtyFlags | 0x0010;
                }
            }

            return true;
        }

        return false;
    }

    private boolean onSkillsChanged(binding.NoSkillsBinding obj, int b) {
        if(b == 0) {
            synchronized (this) {
                {
                    dirtyFlags = dirtyFlags | 0x0020;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public void setHandler(@Nullable ActionCallback handler) {
        // The handler is read only when onClick runs, which is why bit 0x100 appears in no
        // executeBindings mask.
        this.mHandler = handler;

        synchronized(this) {
            dirtyFlags |= 0x100L;
        }

        notifyPropertyChanged(91);

        super.requestRebind();

    }

    @Override
    public void setSkillsResource(@Nullable LiveData<Resource2<SkillDataHolder>> skillsResource) {
        // Moves the observer for local field 4 onto the new LiveData, dropping any previous one,
        // before storing it; a null argument only unregisters.
        updateLiveDataRegistration(4, skillsResource);

        this.mSkillsResource = skillsResource;

        synchronized(this) {
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(106);

        super.requestRebind();

    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Only forwarded to filterPanel.setCount during a pass; null is passed through as is.
        this.mPosition = position;

        synchronized(this) {
            dirtyFlags |= 0x80L;
        }

        notifyPropertyChanged(8);

        super.requestRebind();

    }

    @Override
    public void setViewModel(@Nullable SkillsFilterViewModel viewModel) {
        // Bit 0x40 makes the next pass fetch this view model's empty-visible LiveData and
        // re-register it.
        this.mViewModel = viewModel;

        synchronized(this) {
            dirtyFlags |= 0x40L;
        }

        notifyPropertyChanged(127);

        super.requestRebind();

    }

    @Override
    public void setSummary(@Nullable SkillSummaryCount summary) {
        // A null summary is allowed; the next pass then shows 0 for all three counts.
        this.mSummary = summary;

        synchronized(this) {
            dirtyFlags |= 0x200L;
        }

        notifyPropertyChanged(58);

        super.requestRebind();

    }

    @Override
    public void setSearchQuery(@Nullable MutableLiveData<String> searchQuery) {
        // Moves the observer for local field 2 onto the new LiveData before storing it, just as
        // setSkillsResource does for field 4.
        updateLiveDataRegistration(2, searchQuery);

        this.mSearchQuery = searchQuery;

        synchronized(this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(79);

        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The mask is taken and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SkillsFilterViewModel viewModel = this.mViewModel;
        MutableLiveData<String> searchQuery = this.mSearchQuery;
        Integer position = this.mPosition;
        LiveData<Resource2<SkillDataHolder>> skillsResource = this.mSkillsResource;
        SkillSummaryCount summary = this.mSummary;

        // 0x452 covers a full rebind, a view model change, a skills resource change or an
        // empty-visible change, and any of these recomputes emptiness and status.
        long visibilityDirty = dirtyFlags & 0x452L;
        Resource2<SkillDataHolder> skillsResourceValue;
        boolean success;
        Resource2<SkillDataHolder> boundResource;
        boolean emptyVisible;
        if (visibilityDirty != 0L) {
            LiveData<Boolean> emptyVisibleLiveData;
            if (viewModel != null) {
                emptyVisibleLiveData = viewModel.getEmptyVisibleLiveData();
            } else {
                emptyVisibleLiveData = null;
            }
            // Registering under local field 1 moves the observer off any earlier view model's
            // LiveData; with no view model, it just unregisters.
            updateLiveDataRegistration(1, emptyVisibleLiveData);
            if (skillsResource != null) {
                skillsResourceValue = skillsResource.getValue();
            } else {
                skillsResourceValue = null;
            }
            Boolean emptyVisibleValue;
            if (emptyVisibleLiveData != null) {
                emptyVisibleValue = emptyVisibleLiveData.getValue();
            } else {
                emptyVisibleValue = null;
            }
            Status status = skillsResourceValue != null ? skillsResourceValue.getStatus() : null;
            // A missing view model or an unset value counts as not empty-visible.
            if (emptyVisibleValue != null) {
                emptyVisible = emptyVisibleValue;
            } else {
                emptyVisible = false;
            }
            // Records emptyVisible as bit 0x4000 when true or 0x2000 when false, so later steps
            // can test it through the mask.
            if (visibilityDirty != 0L) {
                if (emptyVisible) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Records status as 0x1000 for SUCCESS, or 0x800 for anything else, including no
            // resource or a null status.
            success = status == Status.SUCCESS;
            if ((dirtyFlags & 0x452L) != 0L) {
                if (success) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // Only a full rebind or a resource change passes the resource on; filterPanel.setModel
            // is not called otherwise.
            if ((dirtyFlags & 0x410L) != 0L && skillsResourceValue != null) {
                boundResource = skillsResourceValue;
            } else {
                boundResource = null;
            }
        } else {
            emptyVisible = false;
            skillsResourceValue = null;
            boundResource = null;
            success = false;
        }

        // 0x404 covers a full rebind or a search change; the query is read only then.
        long searchDirty = dirtyFlags & 0x404L;
        String searchQueryGet;
        if (searchDirty != 0L && searchQuery != null) {
            searchQueryGet = searchQuery.getValue();
        } else {
            searchQueryGet = null;
        }

        long positionDirty = dirtyFlags & 0x480L;
        // 0x480 covers a full rebind or setPosition, and 0x600 covers a full rebind or setSummary.
        long summaryDirty = dirtyFlags & 0x600L;
        String summaryGetBelowTargetSkillsString;
        String skillCountText1;
        String percentText1;
        String summaryGetAchievedTargetSkillsString;
        String assignedCountText1;
        String summaryGetBeyondTargetSkillsString;
        if (summaryDirty != 0L) {
            int belowTargetSkills;
            int achievedTargetSkills;
            int beyondTargetSkills;
            // With no summary, all three counts fall back to 0, so each text reads 0.
            if (summary != null) {
                belowTargetSkills = summary.getBelowTargetSkills();
                achievedTargetSkills = summary.getAchievedTargetSkills();
                beyondTargetSkills = summary.getBeyondTargetSkills();
            } else {
                beyondTargetSkills = 0;
                belowTargetSkills = 0;
                achievedTargetSkills = 0;
            }
            summaryGetBelowTargetSkillsString = String.valueOf(belowTargetSkills);
            summaryGetAchievedTargetSkillsString = String.valueOf(achievedTargetSkills);
            summaryGetBeyondTargetSkillsString = String.valueOf(beyondTargetSkills);
            // Each content description joins the count, a label string and a shared suffix string;
            // for example, a below-target count of 3 yields "3" followed by the two strings.
            String belowLabel = summaryGetBelowTargetSkillsString + skillCountText.getResources().getString(2132018427);
            String achievedLabel = summaryGetAchievedTargetSkillsString + percentText.getResources().getString(2132018257);
            String beyondLabel = summaryGetBeyondTargetSkillsString + assignedCountText.getResources().getString(2132018431);
            skillCountText1 = belowLabel + skillCountText.getResources().getString(2132020044);
            percentText1 = achievedLabel + percentText.getResources().getString(2132020044);
            assignedCountText1 = beyondLabel + assignedCountText.getResources().getString(2132020044);
        } else {
            skillCountText1 = null;
            percentText1 = null;
            summaryGetBeyondTargetSkillsString = null;
            assignedCountText1 = null;
            summaryGetAchievedTargetSkillsString = null;
            summaryGetBelowTargetSkillsString = null;
        }

        boolean noSkillsVisible;
        // Bit 0x1000 means SUCCESS, and only then does noSkillsVisible start as the inverse of
        // emptyVisible.
        if ((0x1000L & dirtyFlags) != 0L) {
            noSkillsVisible = !emptyVisible;
        } else {
            noSkillsVisible = false;
        }

        boolean skillListEmpty;
        // List emptiness is needed only when emptyVisible is true (bit 0x4000), and a missing
        // resource, data or list counts as empty.
        if ((dirtyFlags & 0x4000L) != 0L) {
            SkillDataHolder holder;
            if (skillsResourceValue != null) {
                holder = skillsResourceValue.getData();
            } else {
                holder = null;
            }
            ArrayList<SkillBean> skillList;
            if (holder != null) {
                skillList = holder.getSkillList();
            } else {
                skillList = null;
            }
            skillListEmpty = (skillList != null ? skillList.size() : 0) == 0;
        } else {
            skillListEmpty = false;
        }

        long visibilityDirty2 = dirtyFlags & 0x452L;
        boolean noResultsVisible;
        // For example, emptyVisible true with SUCCESS and an empty list gives noResultsVisible
        // true and noSkillsVisible false, so contentPanel shows and footerPanel hides;
        // emptyVisible false with SUCCESS gives the reverse. Any other status hides footerPanel.
        if (visibilityDirty2 != 0L) {
            if (!success) {
                noSkillsVisible = false;
            }
            noResultsVisible = emptyVisible ? skillListEmpty : false;
        } else {
            noResultsVisible = false;
            noSkillsVisible = false;
        }

        // Listeners and the text watcher are attached only on a full rebind, since nothing
        // replaces them afterward.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.filterPanel.setStatus(retryClickListener);
            this.progressContainer.setOnClickListener(itemClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, skillsTextListener);
        }
        if ((dirtyFlags & 0x410L) != 0L) {
            this.filterPanel.setModel(boundResource);
        }
        if (positionDirty != 0L) {
            this.filterPanel.setCount(position);
        }
        if (summaryDirty != 0L) {
            // The visible text is the bare count, while the longer strings built above become
            // content descriptions.
            TextViewBindingAdapter.setText(this.skillCountText, summaryGetBelowTargetSkillsString);
            TextViewBindingAdapter.setText(this.assignedCountText, summaryGetBeyondTargetSkillsString);
            TextViewBindingAdapter.setText(this.percentText, summaryGetAchievedTargetSkillsString);
            // Content descriptions are set only when the running SDK level reported by
            // getBuildSdkInt is 4 or higher.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.skillCountText.setContentDescription(skillCountText1);
                this.assignedCountText.setContentDescription(assignedCountText1);
                this.percentText.setContentDescription(percentText1);
            }
        }
        if (visibilityDirty2 != 0L) {
            BindingAdapters.setVisible(this.contentPanel.getRoot(), noResultsVisible);
            BindingAdapters.setVisible(this.footerPanel.getRoot(), noSkillsVisible);
        }
        if (searchDirty != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops the two-way listener from looping.
            TextViewBindingAdapter.setText(this.searchInput, searchQueryGet);
        }
        if ((dirtyFlags & 0x442L) != 0L) {
            // 0x442 covers a full rebind, a view model change or an empty-visible change, and
            // appBar is visible exactly when emptyVisible is true.
            BindingAdapters.setVisible(this.appBar, emptyVisible);
        }

        // Included bindings run after this binding has pushed values into them, so they render in
        // the same pass.
        ViewDataBinding.executeBindingsOn(contentPanel);
        ViewDataBinding.executeBindingsOn(footerPanel);
        ViewDataBinding.executeBindingsOn(filterPanel);
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not consulted, so every call runs onAction on the current handler, and
        // nothing happens before a handler is set.
        ActionCallback handler = this.mHandler;

        if (handler != null) {
            handler.onAction();
        }
    }

    @Override
    public final void onClick(int sourceId, @Nullable View callbackArg_0) {
        // The view model is read at click time, so a later setViewModel takes effect without
        // re-attaching the listener; with no view model, the click is ignored.
        SkillsFilterViewModel viewModel = this.mViewModel;

        if (viewModel != null) {
            viewModel.hideLoading();
        }
    }
}
