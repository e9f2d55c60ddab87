/*
 * Keeps a scrolling detail screen in step with an LxpContentViewModel, a summary Resource2 and an
 * integer mode. Setters and LiveData callbacks only record bits in mDirtyFlags and request a
 * rebind, and executeBindings later turns those bits into view visibility and text. Two LiveData
 * objects from the view model, the feed result and the selected content, are observed through
 * registration slots 0 and 2. The included header binding in slot 1 is invalidated, checked for
 * pending work, given the lifecycle owner and rebound together with this binding. After
 * construction, mDirtyFlags is read and written only under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.core.Resource2;
import app.recycler.BindingAdapters;
import app.lxp2.LxpContentViewModel;
import io.RatingModel;

import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LxpDetailBinding extends ExpandableGoalBinding {

    /**
     * Describes the included layout for mapBindings: the view in slot 1 holds one include whose
     * binding lands in slot 10.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 24 is the total slot count. It matches the count passed to mapBindings in the public
        // constructor and is one more than the highest index read from bindings (23).
        sIncludes = new IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[]{"lxp_content_detail"}, new int[]{10}, new int[]{2131624447});
        // Views that have an id but no binding expression; each id maps to a fixed slot from 11 to
        // 23 so the constructor can cast those entries. Slots 0 to 9 come from views tagged for
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429379, 11);
        sViewsWithIds.put(2131431190, 12);
        sViewsWithIds.put(2131429079, 13);
        sViewsWithIds.put(2131428776, 14);
        sViewsWithIds.put(2131429366, 15);
        sViewsWithIds.put(2131431106, 16);
        sViewsWithIds.put(2131429069, 17);
        sViewsWithIds.put(2131428774, 18);
        sViewsWithIds.put(2131431086, 19);
        sViewsWithIds.put(2131427614, 20);
        sViewsWithIds.put(2131430321, 21);
        sViewsWithIds.put(2131430008, 22);
        sViewsWithIds.put(2131427934, 23);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x40. Bits as used
     * below: 0x1 feed LiveData changed, 0x2 header include changed, 0x4 selected-content LiveData
     * changed, 0x8 view state set, 0x10 summary set, 0x20 mode set, 0x40 full invalidate. Higher
     * bits are set only inside executeBindings, to record which side of each null or status test
     * was taken.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView5;

    public LxpDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 24-element array: tagged expression views, the
        // include from sIncludes, and the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LxpDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange. Each
        // index below must match the base constructor's parameter order, since a mismatched slot
        // fails at its cast.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.Barrier) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[23]
                , (AbstractItemCardBinding) bindings[10]
                , (com.garrinix.util.ExpandableLayout) bindings[18]
                , (com.garrinix.util.ExpandableLayout) bindings[14]
                , (com.google.android.flexbox.FlexboxLayout) bindings[4]
                , (com.google.android.flexbox.FlexboxLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]);
        // Registers headerBinding as contained in this binding, so its rebinds go through this
        // binding.
        setContainedBinding(this.headerBinding);
        // Clears the tags mapBindings used to locate expression views, so those views no longer
        // carry binding markers.
        this.tagsLayout.setTag(null);
        this.skillsLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.contentRow.setTag(null);
        this.itemList.setTag(null);
        this.loadingBar.setTag(null);
        this.statusRow.setTag(null);
        this.statusText.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view.
        // invalidateAll then queues the first full pass, which needs every field above assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 is part of every mask tested before the derived bits
            // in executeBindings, so one full pass covers any bits it replaces.
            mDirtyFlags = 0x40L;
        }
        // The header keeps its own flags, so it is invalidated separately; requestRebind then
        // schedules one pass that handles both.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included header still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 feed-result LiveData, 1 header binding, 2
        // selected-content LiveData. Any other id returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((androidx.lifecycle.LiveData<Resource2<ArrayList<RatingModel>>>) object, fieldId);
            case 1:
                return onChangeDetailsInclude((AbstractItemCardBinding) object, fieldId);
            case 2:
                return onChangeModel((androidx.lifecycle.MutableLiveData<LxpContentModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(androidx.lifecycle.LiveData<Resource2<ArrayList<RatingModel>>> Status, int fieldId) {
        // Only field id 0 marks the value as changed; any other id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsInclude(AbstractItemCardBinding DetailsInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(androidx.lifecycle.MutableLiveData<LxpContentModel> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData inside the header is observed with the same owner as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; returning false
        // tells the caller this binding has no such variable.
        if (127 == variableId) {
            setViewState((LxpContentViewModel) variable);
        } else if (20 == variableId) {
            setItemModel((Resource2) variable);
        } else if (19 == variableId) {
            setMode((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMode(int mode) {
        // Each setter stores the value, sets its own dirty bit under the lock, notifies listeners
        // and schedules a rebind; executeBindings reads the value later.
        this.mode = mode;
        synchronized (this) {
            // Example: 0x20 lies in masks 0x7d, 0x79 and 0x70 but not in 0x4c or 0x50. Changing
            // only mode therefore recomputes feed and summary visibility but leaves the tag,
            // category and loading-bar views untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItemModel(@Nullable Resource2 summary) {
        this.itemModel = summary;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewState(@Nullable LxpContentViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter called during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every check in this pass sees the same values.
        LxpContentViewModel viewState = this.viewState;
        Resource2 summary = this.itemModel;
        int mode = this.mode;
        Status summaryStatus = null;
        boolean feedNotLoaded = false;
        String statusLabel = null;
        Map<String, String> categoryDetail = null;
        List<String> tags = null;
        boolean categoryNotNull = false;
        boolean categoryNull = false;
        boolean tagsNull = false;
        boolean tagsNotNull = false;

        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x79 covers feed change, view state, summary, mode and full invalidate, which are
            // all the inputs to the content row.
            if ((dirtyFlags & 0x79L) != 0) {

                androidx.lifecycle.LiveData<Resource2<ArrayList<RatingModel>>> feedStatus = null;
                if (viewState != null) {
                    // read viewState.feedResult
                    feedStatus = viewState.getFeedResult();
                }
                // Points slot 0 at the current view state's feed LiveData. When viewState is null,
                // the registration is released and no feed value is read.
                updateLiveDataRegistration(0, feedStatus);

                Resource2<ArrayList<RatingModel>> feed = null;
                if (feedStatus != null) {
                    // read viewState.feedResult.getValue()
                    feed = feedStatus.getValue();
                }

                // read viewState.feedResult.getValue().getStatus() != Status.SUCCESS
                feedNotLoaded = (feed != null ? feed.getStatus() : null) != Status.SUCCESS;
                // A null feed counts as not loaded, because null differs from SUCCESS. The branch
                // taken is recorded as 0x400 (not loaded) or 0x200 (loaded).
                if ((dirtyFlags & 0x79L) != 0) {
                    if (feedNotLoaded) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x4c covers a selected-content LiveData change, a new view state or a full
            // invalidate.
            if ((dirtyFlags & 0x4cL) != 0) {

                androidx.lifecycle.LiveData model = null;
                if (viewState != null) {
                    // read viewState.selectedContent
                    model = viewState.getSelectedContent();
                }
                // Slot 2 follows whichever selected-content LiveData the current view state
                // exposes.
                updateLiveDataRegistration(2, model);

                LxpContentModel model1 = null;
                if (model != null) {
                    // read viewState.selectedContent.getValue()
                    model1 = (LxpContentModel) model.getValue();
                }
                // With no selected content, the label, map and list stay null, and the code below
                // treats them as empty.
                if (model1 != null) {
                    statusLabel = model1.getDescription();
                    categoryDetail = model1.getCategoryDetail();
                    tags = model1.getTags();
                }

                // Separate null and non-null flags let each later test check its own bit: category
                // 0x4000/0x2000 and 0x100/0x80, tags 0x100000/0x80000 and 0x40000/0x20000.
                categoryNotNull = categoryDetail != null;
                categoryNull = categoryDetail == null;
                tagsNull = tags == null;
                tagsNotNull = tags != null;
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (categoryNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (categoryNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (tagsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (tagsNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        boolean summaryLoading = false;
        boolean summaryLoaded = false;
        // 0x70 covers summary set, mode set or full invalidate.
        if ((dirtyFlags & 0x70L) != 0) {

                if (summary != null) {
                    // read summary.getStatus()
                    summaryStatus = summary.getStatus();
                }

                // Loading is reported only when the summary or a full invalidate is dirty (0x50).
                // A null summary gives a null status, which is neither loading nor loaded.
                summaryLoading = ((dirtyFlags & 0x50L) != 0) && (summaryStatus == Status.LOADING);
                summaryLoaded = summaryStatus == Status.SUCCESS;
                if ((dirtyFlags & 0x70L) != 0) {
                    if (summaryLoaded) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }

        boolean categoryVisible = false;
        boolean categoryEmpty = false;
        // 0x4080 marks the non-null side of either category test; a null map counts as size 0.
        if ((dirtyFlags & 0x4080L) != 0) {
            int categorySize = categoryDetail != null ? categoryDetail.size() : 0;
            // Example: a map with 2 entries sets 0x4000 and 0x80, giving categoryVisible true and
            // categoryEmpty false. An empty map gives the reverse.
            categoryVisible = ((dirtyFlags & 0x4000L) != 0) && categorySize > 0;
            categoryEmpty = ((dirtyFlags & 0x80L) != 0) && categorySize == 0;
        }

        // 0x10200 means feed loaded (0x200) or summary loaded (0x10000). Only on those paths does
        // mode matter, and modeSet is then mode != 0.
        boolean modeSet = ((dirtyFlags & 0x10200L) != 0) && mode != 0;

        boolean tagsVisible = false;
        boolean tagsEmpty = false;
        if ((dirtyFlags & 0xc0000L) != 0) {
            int tagsSize = tags != null ? tags.size() : 0;
            tagsVisible = ((dirtyFlags & 0x40000L) != 0) && tagsSize > 0;
            tagsEmpty = ((dirtyFlags & 0x80000L) != 0) && tagsSize == 0;
        }

        // a missing map or list counts as empty
        if ((dirtyFlags & 0x4cL) != 0) {
            if (categoryNull) {
                categoryEmpty = true;
            }
            if (!categoryNotNull) {
                categoryVisible = false;
            }
            if (!tagsNotNull) {
                tagsVisible = false;
            }
            if (tagsNull) {
                tagsEmpty = true;
            }
        } else {
            // When the selected content was not re-read, all four flags are false. The views that
            // use them are also skipped, since they sit under the same 0x4c test.
            categoryEmpty = false;
            tagsEmpty = false;
            categoryVisible = false;
            tagsVisible = false;
        }

        boolean showContent = false;
        if ((dirtyFlags & 0x79L) != 0) {
            // Example: feed status LOADING makes showContent true whatever the mode; feed SUCCESS
            // with mode 0 makes it false. The result is recorded as 0x1000 or 0x800.
            showContent = feedNotLoaded ? true : modeSet;
            if ((dirtyFlags & 0x79L) != 0) {
                if (showContent) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        long dirtySummary = dirtyFlags & 0x70L;
        // The list shows only when the summary status is SUCCESS and mode is nonzero.
        boolean itemListVisible = dirtySummary != 0 && summaryLoaded && modeSet;
        // Requires showContent (0x1000) and reads the status straight from summary when present.
        // Example: feed not loaded plus summary ERROR gives false, so the content row is hidden.
        boolean summaryNotFailed = ((dirtyFlags & 0x1000L) != 0)
                && (summary != null ? summary.getStatus() : summaryStatus) != Status.ERROR;
        long dirtyContent = dirtyFlags & 0x79L;
        // && binds tighter than ?:, so this reads (dirtyContent != 0 && showContent) ?
        // summaryNotFailed : false.
        boolean contentRowVisible = dirtyContent != 0 && showContent ? summaryNotFailed : false;

        if ((dirtyFlags & 0x48L) != 0) {
                // The header receives the view state itself whenever the view state changes or on
                // a full invalidate.
                this.headerBinding.setItem(viewState);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
                // tagsLayout follows the category map and skillsLayout follows the tag list;
                // mboundView3 and mboundView5 show the matching empty states.
                BindingAdapters.setVisible(this.tagsLayout, categoryVisible);
                BindingAdapters.setVisible(this.skillsLayout, tagsVisible);
                BindingAdapters.setVisible(this.mboundView3, tagsEmpty);
                BindingAdapters.setVisible(this.mboundView5, categoryEmpty);
                BindingAdapters.setTextAndVisibility(this.statusText, statusLabel);
        }
        if (dirtyContent != 0) {
                BindingAdapters.setVisible(this.contentRow, contentRowVisible);
        }
        if (dirtySummary != 0) {
                BindingAdapters.setVisible(this.itemList, itemListVisible);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                BindingAdapters.setVisible(this.loadingBar, summaryLoading);
        }
        // Runs the header's pending bindings after this binding's views, in the same pass.
        executeBindingsOn(headerBinding);
    }
}
