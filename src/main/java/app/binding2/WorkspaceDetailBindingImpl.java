/*
 * Binds a workspace detail screen's title and an included loading_state binding, tabsHeader, to a
 * WorkspaceDetailBean, a LiveData of Resource2 workspace detail and an ActionCallback owner.
 * setWorkspaceLiveData registers the LiveData in slot 1 so its emissions mark bit 0x02.
 * executeBindings then passes the current value to tabsHeader.setModel, and the bean's name feeds
 * titleText. tabsHeader also gets a retry callback that forwards to the owner's onAction.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.garrinix.spc.BR;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrinix.screens.workspace.data.WorkspaceDetailBean;

import app.balloon.ActionCallback;
import app.recycler.BindingAdapters;
import app.core.Resource2;
import app.callback.ClickCallbackImpl;

public class WorkspaceDetailBindingImpl extends WorkspaceDetailBinding implements ClickCallbackImpl.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots. The root at index 0 includes loading_state, and that binding is stored in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0
                , new String[]{"loading_state"}
                , new int[]{2}
                , new int[]{R.layout.loading_state});
        // Slots 3 to 5 hold views that have ids but no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    // listeners
    @NonNull
    private final ActionCallback mRetryListener;
    /**
     * Bits: 0x01 tabsHeader, 0x02 workspace LiveData set or emitted, 0x04 owner, 0x08 workspace
     * bean, 0x10 full rebind. Starts at -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public WorkspaceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent
                        , root
                        , 6//NUM_BINDINGS
                        , sIncludes
                        , sViewsWithIds
                )
        );
    }

    private WorkspaceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent
                , root
                , 2//localFieldCount
                , (ImageView) bindings[3]
                , (LoadingStateBinding) bindings[2]
                , (TextView) bindings[1]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[5]
        );
        setContainedBinding(this.tabsHeader);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mRetryListener = new ClickCallbackImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (tabsHeader.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. 0x10 is part of every mask in executeBindings, so a full rebind
            // refreshes everything.
            mDirtyFlags = 0x10L;
        }
        tabsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int firstBind) {
        // Slot 0 carries the LoadingStateBinding and slot 1 the LiveData registered in
        // setWorkspaceLiveData.
        if (localFieldId == 0) {
            return onLoadingStateChanged((LoadingStateBinding) object, firstBind);
        }
        if (localFieldId == 1) {
            return onResourceChanged((LiveData) object, firstBind);
        }
        return false;
    }

    private boolean onResourceChanged(final LiveData<Resource2<WorkspaceDetailBean>> list, int firstBind) {
        if (firstBind == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingStateChanged(final LoadingStateBinding ViewModel, int firstBind) {
        if (firstBind == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout does not use it.
        if (91 == variableId) {
            setOwner((ActionCallback) variable);
        } else if (56 == variableId) {
            setWorkspaceLiveData((LiveData<Resource2<WorkspaceDetailBean>>) variable);
        } else if (55 == variableId) {
            setWorkspaceDetail((WorkspaceDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWorkspaceDetail(@Nullable final WorkspaceDetailBean item) {
        super.mWorkspaceDetail = item;
        synchronized (this) {
            mDirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setWorkspaceLiveData(@Nullable final LiveData<Resource2<WorkspaceDetailBean>> item) {
        // Registered before the field is stored, which replaces any earlier LiveData in slot 1.
        // Later emissions then reach onResourceChanged and set 0x02.
        updateLiveDataRegistration(1, item);
        super.mWorkspaceLiveData = item;
        synchronized (this) {
            mDirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setOwner(@Nullable final ActionCallback owner) {
        super.mOwner = owner;
        synchronized (this) {
            // 0x04 is in no mask of executeBindings, because onClick reads mOwner at click time.
            mDirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = null;
        final LiveData<Resource2<WorkspaceDetailBean>> itemResource = mWorkspaceLiveData;
        final WorkspaceDetailBean itemList = mWorkspaceDetail;
        Resource2<WorkspaceDetailBean> workspaceDtRes = null;
        if ((dirtyFlags & 0x12L) != 0) {
            // Reads the LiveData's current value only on a full rebind, or when the LiveData was
            // set or emitted.
            workspaceDtRes = itemResource != null ? itemResource.getValue() : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: a null bean gives a null title, and both the text setter and the visibility
            // adapter receive null.
            title = itemList != null ? itemList.getName() : null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, because the retry callback stays the same for the
            // binding's whole life.
            this.tabsHeader.setStatus(mRetryListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.tabsHeader.setModel(workspaceDtRes);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            BindingAdapters.setVisibleIfNotEmpty(this.titleText, title);
        }
        // Runs tabsHeader's pending updates within this pass.
        executeBindingsOn(this.tabsHeader);
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is ignored, and a null owner turns the retry into a no-op.
        final ActionCallback owner = mOwner;
        if (owner != null) {
            owner.onAction();
        }
    }
}
