/*
 * Renders the instructor class detail screen from a LiveData of
 * Resource2<InstructorClassDetailBean>, a selected index and an ActionCallback, and drives an
 * included loading-state binding. Setters and change callbacks only mark bits and request a
 * rebind. executeBindings snapshots the bits, unpacks the resource into a title, a name, a class
 * icon and two visibility flags, then passes the resource, the index and a click callback to the
 * included binding and runs its pending bindings. Clicks reported through mCallback4 reach
 * onClick, which reads viewState at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickCallbackImpl;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.recycler.BindingAdapters;
import app.balloon.ActionCallback;
import app.core.Resource2;

import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean;
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;
import com.garrinix.util.ExpandableLayout;

import java.util.List;

/**
 * Binds the instructor class detail screen. Local field 0 is the included emptyStateView layout and local
 * field 1 is the class detail LiveData; the other inputs are plain variables.
 */
public class InstructorClassDetailBinding2 extends InstructorClassDetailBinding implements ClickCallbackImpl.ClickCallback {

    /**
     * Slot 1 hosts the included "loading_state" layout, bound into slot 7. The 23 here must match
     * the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root scroll view at slot 0, kept only so its binding tag can be cleared.
     */
    private final NestedScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Bits: 0x1 emptyStateView changed, 0x2 class detail changed, 0x4 selected index, 0x8 view state,
     * 0x20 full rebind. 0x40 and 0x80 are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Created once in the constructor and handed to emptyStateView on each full rebind.
     */
    private final ActionCallback mCallback4;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"loading_state"}, new int[]{7}, new int[]{2131624441});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428500, 8);
        sViewsWithIds.put(2131428517, 9);
        sViewsWithIds.put(2131430463, 10);
        sViewsWithIds.put(2131431056, 11);
        sViewsWithIds.put(2131430461, 12);
        sViewsWithIds.put(2131431054, 13);
        sViewsWithIds.put(2131430788, 14);
        sViewsWithIds.put(2131430872, 15);
        sViewsWithIds.put(2131430873, 16);
        sViewsWithIds.put(2131429060, 17);
        sViewsWithIds.put(2131428769, 18);
        sViewsWithIds.put(2131429475, 19);
        sViewsWithIds.put(2131427613, 20);
        sViewsWithIds.put(2131431055, 21);
        sViewsWithIds.put(2131430710, 22);
    }

    public InstructorClassDetailBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, sIncludes, sViewsWithIds));
    }

    private InstructorClassDetailBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the number of local fields: the included binding and the class detail LiveData,
        // matching the two cases in onFieldChange.
        super(component, root, 2
                , (Barrier) bindings[20]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[8]
                , (View) bindings[9]
                , (TextView) bindings[6]
                , (ExpandableLayout) bindings[18]
                , (ImageView) bindings[4]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[19]
                , (LoadingStateBinding) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[10]
                , (RecyclerView) bindings[22]
                , (View) bindings[14]
                , (ConstraintLayout) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[21]
                , (TextView) bindings[11]);
        // -1 marks everything pending until invalidateAll narrows it to 0x20.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.sessionsLayout.setTag(null);
        this.expandIcon.setTag(null);
        // Ties the included binding to this one, so its rebinding is driven by this binding's
        // passes through executeBindingsOn.
        setContainedBinding(this.emptyStateView);
        this.durationView.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallbackImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout also counts, even when this binding has no
        // bits set.
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, the full-rebind bit, which lies in every mask that executeBindings
            // checks.
            mDirtyFlags = 32L;
        }
        // The included binding is invalidated too, so a full rebind refreshes both layouts.
        emptyStateView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((LoadingStateBinding) object, fieldId);
            case 1:
                return onChangeClassDetail((LiveData<Resource2<InstructorClassDetailBean>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(LoadingStateBinding Loading, int fieldId) {
        // Only field id 0 marks the change; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassDetail(LiveData<Resource2<InstructorClassDetailBean>> ClassDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its own LiveData with the same lifecycle
        // owner.
        emptyStateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 8, 40, 91 and 59 are accepted; any other id returns false.
        if (8 == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (40 == variableId) {
            setClassDetail((LiveData<Resource2<InstructorClassDetailBean>>) variable);
        } else if (91 == variableId) {
            setViewState((ActionCallback) variable);
        } else if (59 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClassDetail(@Nullable LiveData<Resource2<InstructorClassDetailBean>> ClassDetail) {
        // Switches local field 1 to the new LiveData before storing it. Passing null stops
        // observing the previous one.
        updateLiveDataRegistration(1, ClassDetail);
        this.classDetail = ClassDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void setViewState(@Nullable ActionCallback viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // 0x8 matches no mask in executeBindings; the new callback takes effect because
            // onClick reads this.viewState on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer selectedIndex = this.selectedIndex;
        LiveData<Resource2<InstructorClassDetailBean>> classDetail = this.classDetail;
        // Class detail fields are recomputed when the LiveData changed (0x2) or on a full rebind
        // (0x20).
        long classDetailDirtyFlags = dirtyFlags & 0x22L;
        Resource2<InstructorClassDetailBean> classDetailV;
        InstructorClassDetailBean classDetailV2;
        boolean classDetail_statevSuccess;
        String classDetailV_name;
        boolean classDetailV_statusKeyVStatusKey100;
        String classDetailV_classId;
        String classNoTitle;

        if (classDetailDirtyFlags != 0L) {
            if (classDetail != null) {
                // read classDetail.value
                classDetailV = classDetail.getValue();
            } else {
                classDetailV = null;
            }
            Status classDetail_state;
            if (classDetailV != null) {
                classDetail_state = classDetailV.getState();
                classDetailV2 = classDetailV.getValue();
            } else {
                classDetail_state = null;
                classDetailV2 = null;
            }
            // A null resource or a null state counts as not SUCCESS.
            classDetail_statevSuccess = classDetail_state == Status.SUCCESS;
            if (classDetailDirtyFlags != 0L) {
                // the session list is only read once the class detail has loaded
                if (classDetail_statevSuccess) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            int classDetailV_statusKey;
            String classDetailV_classNoV;
            if (classDetailV2 != null) {
                classDetailV_statusKey = classDetailV2.getStatusKey();
                classDetailV_name = classDetailV2.getName();
                classDetailV_classId = classDetailV2.getClassId();
                classDetailV_classNoV = classDetailV2.getClassNo();
            } else {
                // A missing bean gives status key 0, so durationView is hidden.
                classDetailV_statusKey = 0;
                classDetailV_classNoV = null;
                classDetailV_name = null;
                classDetailV_classId = null;
            }
            // Only a status key of exactly 100 shows durationView; for example, 99 or 101 hides
            // it.
            classDetailV_statusKeyVStatusKey100 = classDetailV_statusKey == 100;
            // Joins the resource string, one space and the class number; for example, class number
            // 12 gives that string followed by " 12".
            classNoTitle = titleView.getResources().getString(2132019013) + " " + classDetailV_classNoV;
        } else {
            classDetailV = null;
            classNoTitle = null;
            classDetailV_classId = null;
            classDetailV_statusKeyVStatusKey100 = false;
            classDetail_statevSuccess = false;
            classDetailV_name = null;
            classDetailV2 = null;
        }

        boolean classDetailV_sessionListEmpty;
        if ((dirtyFlags & 0x80L) != 0L) {
            List<SessionBean> classDetailVSessionList;
            if (classDetailV2 != null) {
                // read classDetailV.sessionList
                classDetailVSessionList = classDetailV2.getSessionList();
            } else {
                classDetailVSessionList = null;
            }
            // A null session list counts as size 0, so it is treated as empty.
            classDetailV_sessionListEmpty = (classDetailVSessionList != null ? classDetailVSessionList.size() : 0) == 0;
        } else {
            classDetailV_sessionListEmpty = false;
        }

        long bindFlags = dirtyFlags & 0x22L;
        // For example, SUCCESS with 0 sessions shows sessionsLayout. SUCCESS with 3 sessions, or any
        // state other than SUCCESS, hides it.
        boolean showEmptySessions = bindFlags != 0L && classDetail_statevSuccess ? classDetailV_sessionListEmpty : false;
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, classNoTitle);
            TextViewBindingAdapter.setText(this.subtitleView, classDetailV_name);
            BindingAdapters.setVisible(this.sessionsLayout, showEmptySessions);
            BindingAdapters.setClassIcon(this.expandIcon, classDetailV_classId);
            // Passes the whole resource, state included, to the included layout; it is null when
            // the LiveData or its value is null.
            this.emptyStateView.setModel(classDetailV);
            BindingAdapters.setVisible(this.durationView, classDetailV_statusKeyVStatusKey100);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // The selected index goes to the included binding's count, on an index change (0x4) or
            // a full rebind.
            this.emptyStateView.setCount(selectedIndex);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Set only on a full rebind, since mCallback4 never changes after construction.
            this.emptyStateView.setStatus(mCallback4);
        }
        // Runs the included binding's pending bindings in this same pass, so both layouts show the
        // same resource together.
        executeBindingsOn(emptyStateView);
    }

    @Override
    public final void onClick(int callbackArg_0) {
        // localize variables for thread safety
        ActionCallback viewState = this.viewState;
        // A click that arrives while no view state is set is ignored.
        if (viewState != null) {
            viewState.onAction();
        }
    }
}
