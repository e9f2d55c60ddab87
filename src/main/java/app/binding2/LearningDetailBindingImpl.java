/*
 * Binds a learning search screen's views to a LearningSearchViewModel and an ActionCallback owner,
 * and hosts an included loading_state binding, emptyState, which gets the search Resource2 and a
 * retry callback. Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock and updates only the views
 * whose input bits are set. It observes the view model's search-results LiveData, its
 * learning-bean LiveData and the bean itself, registering each one again whenever it reads it, so
 * a replaced LiveData or bean is tracked. Clicks come back through the two onClick methods, which
 * read the current owner or item at click time.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.garrinix.spc.BR;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.myteam.bramelia.data.BrameLiaHelper;
import com.garrinix.screens.myteam.bramelia.data.LearningBean;

import app.balloon.ActionCallback;
import app.core.Resource2;
import app.myteam.filter.LearningSearchViewModel;
import app.recycler.BindingAdapters;
import app.callback.ClickCallbackImpl;
import app.callback.ClickHandler;
import myteam.bramelia.ui.StatusViewBindings;

public class LearningDetailBindingImpl extends ContentBinding2 implements ClickCallbackImpl.ClickCallback, ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final View.OnClickListener mClickListener;
    @NonNull
    private final ActionCallback mRetryListener;
    /**
     * Bit map: 0x01 included binding, 0x02 search-results LiveData, 0x04 learning bean, 0x08
     * learning-bean LiveData, 0x10 item, 0x20 owner, 0x40 property 94 of the bean or its LiveData,
     * 0x80 full rebind. executeBindings adds 0x100 or 0x200 for a non-empty or empty result, and
     * 0x400 or 0x800 for a non-mandatory or mandatory selection. Starts at -1, so every bit is set
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized for the 14 binding slots. The view at index 5 includes loading_state, and that
        // binding is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
                5
                , new String[]{"loading_state"}
                , new int[]{6}
                , new int[]{R.layout.loading_state});
        // Views that have ids but no expressions, mapped to slots 7 to 13 so that mapBindings
        // stores them too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_search, 7);
        sViewsWithIds.put(R.id.sort, 8);
        sViewsWithIds.put(R.id.filter_icon, 9);
        sViewsWithIds.put(R.id.list_result, 10);
        sViewsWithIds.put(R.id.assign_btn_container, 11);
        sViewsWithIds.put(R.id.assignViewColor, 12);
        sViewsWithIds.put(R.id.select_all_check, 13);
    }

    public LearningDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent
                , root
                , mapBindings(
                        bindingComponent
                        , root
                        , 14//NUM_BINDINGS
                        , sIncludes
                        , sViewsWithIds
                )
        );
    }

    private LearningDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent
                , root
                , 4 //localFieldCount
                , (MaterialButton) bindings[3]
                , (AppCompatImageView) bindings[12]
                , (ConstraintLayout) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (LoadingStateBinding) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[7]
                , (AppCompatEditText) bindings[8]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the layout tags that data binding used to locate these views.
        this.actionButton.setTag(null);
        this.headerContainer.setTag(null);
        this.bodyContainer.setTag(null);
        this.footerContainer.setTag(null);
        // Makes emptyState a child of this binding so its rebinds are driven from here.
        setContainedBinding(this.emptyState);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mRetryListener = new ClickCallbackImpl(this, 2);
        mClickListener = new ClickHandler(this, 1);
        // Runs after both listeners exist, because the first pass hands them out.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Counts as pending while this binding has bits left or while the included binding
            // still has work.
            if (mDirtyFlags != 0L) return true;
        }
        if (emptyState.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so any pending bits are replaced by 0x80, which every
            // view-update mask in executeBindings includes.
            mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so its views are rebuilt in the same pass.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int firstBind) {
        // Slots 1 to 3 match the registrations made in executeBindings. Slot 0 carries a
        // LoadingStateBinding.
        if (localFieldId == 0) {
            return onLoadingStateChanged((LoadingStateBinding) object, firstBind);
        }
        if (localFieldId == 1) {
            return onResourceChanged((LiveData) object, firstBind);
        }
        if (localFieldId == 2) {
            return onLearningBeanChanged((LearningBean) object, firstBind);
        }
        if (localFieldId == 3) {
            return onLearningLiveDataChanged((MutableLiveData) object, firstBind);
        }
        return false;
    }

    private boolean onLearningLiveDataChanged(final MutableLiveData<LearningBean> item, int firstBind) {
        // A whole-object change and a change to property 94 set different bits. 0x08 reaches masks
        // 0xde, 0xdc, 0x9e and 0x9c. 0x40 reaches only 0xde and 0xdc, so it refreshes just the
        // action button state and the count text.
        if (firstBind == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x08L;
            }
            return true;
        }
        if (firstBind == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onLearningBeanChanged(final LearningBean item, int firstBind) {
        // The split works as in the LiveData case, but whole-bean changes set 0x04.
        if (firstBind == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x04L;
            }
            return true;
        }
        if (firstBind == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingStateChanged(final LoadingStateBinding ViewModel, int firstBind) {
        if (firstBind == BR._all) {
            synchronized (this) {
                // 0x01 is in no mask of executeBindings. The included binding rebinds through
                // executeBindingsOn instead.
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onResourceChanged(final LiveData<Resource2<LearningBean>> list, int firstBind) {
        if (firstBind == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id so callers can tell this layout does not use the
        // variable.
        if (127 == variableId) {
            setItem((LearningSearchViewModel) variable);
        } else if (91 == variableId) {
            setOwner((ActionCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final LearningSearchViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x10 is in every view-update mask, so a new item refreshes all derived views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setOwner(@Nullable final ActionCallback owner) {
        this.mOwner = owner;
        synchronized (this) {
            // 0x20 is in no mask, because onClick reads mOwner when a click arrives and no view
            // depends on it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String assignLabel = null;
        int countSelection = 0;
        int countTotalResult = 0;
        LiveData<LearningBean> liveDataLearning = null;
        LearningBean learnItem = null;
        boolean showHeaderContainer = false;
        LiveData<Resource2<LearningBean>> liveDataList = null;
        Resource2<LearningBean> learningBeanResource2 = null;
        Resource2<LearningBean> currentResource = null;
        boolean selectedCountExist = false;
        boolean showEmptyState = false;
        boolean showBodyContainer = false;
        final LearningSearchViewModel Item = this.mItem;
        // 0xde covers every input except the owner and the included binding.
        if ((dirtyFlags & 0xdeL) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                boolean isMandatory = false;
                if (Item != null) {
                    isMandatory = Item.getMandatorySelected();
                }
                if ((dirtyFlags & 0x90L) != 0) {
                    if (isMandatory) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: getMandatorySelected returning true picks notify_to_assign_learning.
                // False, or a null item, picks assign_learning.
                assignLabel = actionButton.getResources().getString(isMandatory ? R.string.notify_to_assign_learning : R.string.assign_learning);
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (Item != null) {
                    liveDataList = Item.getSearchResults();
                }
                // Registers the current LiveData, which may be null, in slot 1. onResourceChanged
                // then marks 0x02 when it emits.
                updateLiveDataRegistration(1, liveDataList);
                if (liveDataList != null) {
                    learningBeanResource2 = liveDataList.getValue();
                }
                currentResource = learningBeanResource2;
            }
            if (Item != null) {
                // Read whenever any masked bit is set, because the count, the total and the empty
                // check all depend on the bean.
                liveDataLearning = Item.getLearningBean();
            }
            updateLiveDataRegistration(3, liveDataLearning);
            if (liveDataLearning != null) {
                learnItem = liveDataLearning.getValue();
            }
            // The bean is observed in slot 2 and its LiveData in slot 3, so both a new bean and a
            // change inside the bean start a pass.
            updateRegistration(2, learnItem);
            if ((dirtyFlags & 0xdcL) != 0) {
                if (learnItem != null) {
                    countSelection = learnItem.getSelectedCountValue();
                }
                // Example: a null bean leaves the count at 0, so selectedCountExist is false.
                selectedCountExist = countSelection > 0;
            }
            if (learnItem != null) {
                countTotalResult = learnItem.getTotalResult();
            }
            if ((dirtyFlags & 0x9eL) != 0) {
                // A null bean also counts as empty, since countTotalResult stays 0.
                showEmptyState = countTotalResult == 0;
                if ((dirtyFlags & 0x9eL) != 0) {
                    if (showEmptyState) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // Example: totalResult 5 shows the body. 0 hides it, and 0 also does when the bean is
            // null.
            showBodyContainer = ((dirtyFlags & 0x9cL) != 0) && countTotalResult != 0;
        }
        // Reached only for an empty result. Example: total 0 with a Resource2 in ERROR state hides
        // both the header and the body.
        if ((dirtyFlags & 0x200L) != 0) {
            if (Item != null) {
                // Fetched again because the 0x92 branch is skipped when only the bean changed,
                // which leaves liveDataList null there.
                liveDataList = Item.getSearchResults();
            }
            showHeaderContainer = true;
            updateLiveDataRegistration(1, liveDataList);
            if (liveDataList != null) {
                currentResource = liveDataList.getValue();
            }
            Status state3 = null;
            if (currentResource != null) {
                state3 = currentResource.getState();
            }
            if (state3 == Status.ERROR) {
                showHeaderContainer = false;
            }
        }
        // the header is shown only for an empty, non-failed result
        if ((dirtyFlags & 0x9eL) == 0 || !showEmptyState) {
            // When 0x9e is clear the value is unused, because the setVisible call below is
            // skipped.
            showHeaderContainer = false;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Runs on a full rebind or a new item, and the label follows the mandatory flag.
            BindingAdapters.setTextAndVisibility(this.actionButton, assignLabel);
        }
        if ((dirtyFlags & 0xdcL) != 0) {
            // Example: 3 of 10 selected passes true to the button state and 3 and 10 to the count
            // text.
            StatusViewBindings.updateButtonState(this.actionButton, selectedCountExist);
            StatusViewBindings.setSelectedCountText(this.subtitleText, countSelection, countTotalResult, false);
        }
        if ((dirtyFlags & 0x9eL) != 0) {
            BindingAdapters.setVisible(this.headerContainer, showHeaderContainer);
        }
        if ((dirtyFlags & 0x9cL) != 0) {
            BindingAdapters.setVisible(this.bodyContainer, showBodyContainer);
        }
        // Setup that runs only on a full rebind: emptyState gets a color and the retry callback,
        // and subtitleText gets the click handler.
        if ((dirtyFlags & 0x80L) != 0) {
            this.emptyState.setCount(getColorFromResource(getRoot(), R.color.blueColor));
            this.emptyState.setStatus(mRetryListener);
            this.subtitleText.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // Uses the value from the 0x92 branch, which is null when the item, its LiveData or
            // the LiveData's value is null.
            emptyState.setModel(learningBeanResource2);
        }
        // Runs the included binding's pending updates within this same pass.
        executeBindingsOn(emptyState);
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is ignored. The owner is read at click time, and a null owner turns the click
        // into a no-op.
        final ActionCallback owner = this.mOwner;
        if (owner != null) {
            owner.onAction();
        }
    }

    /**
     * Click on the count text (id 1); passes the text view and the current learning bean LiveData
     * to BrameLiaHelper, and does nothing without an Item.
     */
    @Override
    public final void onClick(int sourceId, @NonNull View view) {
        final LearningSearchViewModel Item = this.mItem;
        if (Item != null) {
            final MutableLiveData<LearningBean> liveDataLearning = Item.getLearningBean();
            BrameLiaHelper.updateSelectAllIcon(subtitleText, liveDataLearning);
        }
    }
}
