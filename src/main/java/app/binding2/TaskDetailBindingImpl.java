/*
 * Binds a task detail screen's progress bar, avatar, due-date text and second container to a
 * Resource2 workspace, a list position and a MediaTrack check-in. It also hosts an included
 * layout_tablet_toolbar binding as mOwnerView. Three setters store a value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock
 * and recomputes only the views they feed. The workspace state chooses between the progress bar
 * and content, and the position then chooses which of the two content views is visible.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import com.garrinix.spc.BR;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrinix.helperJetpack.Status;
import com.garrinix.screens.checkins.checkindetail.taskDetail.TaskDetailViewModel;
import com.garrinix.util.CircleImageView;

import app.core.Resource2;
import app.recycler.BindingAdapters;
import app.model2.MediaTrack;

public class TaskDetailBindingImpl extends TaskDetailBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 33 slots. The root at index 0 includes layout_tablet_toolbar, and that binding
        // is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes
                (0
                        , new String[]{"layout_tablet_toolbar"}
                        , new int[]{5}
                        , new int[]{R.layout.layout_tablet_toolbar});
        // Maps raw view ids to slots 6 to 32 so that mapBindings keeps views that have ids but no
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430398, 6);
        sViewsWithIds.put(2131430380, 7);
        sViewsWithIds.put(2131430024, 8);
        sViewsWithIds.put(2131428396, 9);
        sViewsWithIds.put(2131430295, 10);
        sViewsWithIds.put(2131431042, 11);
        sViewsWithIds.put(2131430291, 12);
        sViewsWithIds.put(2131430261, 13);
        sViewsWithIds.put(2131430217, 14);
        sViewsWithIds.put(2131431041, 15);
        sViewsWithIds.put(2131431040, 16);
        sViewsWithIds.put(2131428879, 17);
        sViewsWithIds.put(2131431039, 18);
        sViewsWithIds.put(2131430981, 19);
        sViewsWithIds.put(2131431391, 20);
        sViewsWithIds.put(2131431035, 21);
        sViewsWithIds.put(2131429793, 22);
        sViewsWithIds.put(2131431046, 23);
        sViewsWithIds.put(2131430701, 24);
        sViewsWithIds.put(2131430703, 25);
        sViewsWithIds.put(2131431045, 26);
        sViewsWithIds.put(2131430704, 27);
        sViewsWithIds.put(2131430382, 28);
        sViewsWithIds.put(2131431048, 29);
        sViewsWithIds.put(2131430705, 30);
        sViewsWithIds.put(2131431049, 31);
        sViewsWithIds.put(2131429046, 32);
    }

    /**
     * Bits: 0x01 toolbar binding, 0x04 position, 0x08 workspace, 0x10 check-in, 0x20 full rebind.
     * executeBindings adds 0x80 and 0x200 for a SUCCESS workspace, and 0x40 and 0x100 otherwise.
     * Starts at -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout mboundView0;

    public TaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent
                , root
                , mapBindings(bindingComponent
                        , root
                        , 33
                        , sIncludes
                        , sViewsWithIds
                )
        );
    }

    private TaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 1
                , (ProgressBar) bindings[4]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[17]
                , (ImageView) bindings[32]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[22]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[13]
                , (RadioGroup) bindings[12]
                , (FlexboxLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (View) bindings[24]
                , (View) bindings[25]
                , (View) bindings[27]
                , (View) bindings[30]
                , (ToolbarBinding) bindings[5]
                , (TextInputLayout) bindings[19]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[26]
                , (TextView) bindings[23]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextInputEditText) bindings[20]
        );
        this.progressBar.setTag(null);
        this.avatarCircle.setTag(null);
        // The root CoordinatorLayout from slot 0. Its tag is cleared like those of the bound
        // views.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dueDateText.setTag(null);
        this.secondContainer.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebinds are driven from here.
        setContainedBinding(this.mOwnerView);
        setRootTag(root);
        // The first pass sets only 0x20, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (mOwnerView.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so earlier bits are replaced by 0x20.
            mDirtyFlags = 0x20L;
        }
        mOwnerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int firstBind) {
        // Only slot 0, the toolbar binding, is observed. The setters mark their own bits.
        if (localFieldId == 0) {
            return onLoadingStateChanged((ToolbarBinding) object, firstBind);
        }
        return false;
    }

    private boolean onLoadingStateChanged(final ToolbarBinding ViewModel, int firstBind) {
        if (firstBind == BR._all) {
            synchronized (this) {
                // 0x01 is in no mask below. The toolbar rebinds through executeBindingsOn.
                mDirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mOwnerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // Unboxes the Object, so a null value throws NullPointerException before setPosition
            // runs.
            setPosition((int) variable);
        } else if (6 == variableId) {
            setWorkspace((Resource2) variable);
        } else if (116 == variableId) {
            setCheckIn((MediaTrack) variable);
        } else if (127 == variableId) {
            setTaskDetail((TaskDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setWorkspace(@Nullable final Resource2 item) {
        mWorkspace = item;
        synchronized (this) {
            mDirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCheckIn(@Nullable final MediaTrack item) {
        mCheckIn = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setTaskDetail(@Nullable final TaskDetailViewModel item) {
        // Only stores the view model. No bit is set, no rebind is requested, and executeBindings
        // does not read mTaskDetail.
        mTaskDetail = item;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final int itemPosition = mPosition;
        Status stateStatus = null;
        String avatarUrl = null;
        boolean progressExist = false;
        final Resource2 itemWorkspace = mWorkspace;
        boolean initViewNonChecked = false;
        boolean secondContainerVisible = false;
        boolean dateView = false;
        boolean showViewSecondContainer = false;
        final MediaTrack itemCheckIn = mCheckIn;
        boolean dateViewNonChecked = false;
        // Runs for a full rebind, a new workspace or a new position, since dueDateText and
        // secondContainer depend on both.
        if ((dirtyFlags & 0x2cL) != 0) {
            // A null workspace gives a null state, which counts as neither SUCCESS nor LOADING.
            stateStatus = itemWorkspace != null ? (itemWorkspace.getState()) : null;
            showViewSecondContainer = stateStatus == Status.SUCCESS;
            if ((dirtyFlags & 0x2cL) != 0) {
                if (showViewSecondContainer) {
                    // 0x280 marks the SUCCESS branch and 0x140 the other one, so the position
                    // checks below run only for SUCCESS.
                    dirtyFlags |= 0x280L;
                } else {
                    dirtyFlags |= 0x140L;
                }
            }
            // Example: LOADING sets progressExist. SUCCESS, ERROR or a null state clear it.
            progressExist = ((dirtyFlags & 0x28L) != 0) && stateStatus == (Status.LOADING);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Read only when the check-in changed or on a full rebind. A null MediaTrack passes a
            // null URL to the image loader.
            avatarUrl = itemCheckIn != null ? itemCheckIn.getAlbumName() : null;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // 0x80 and 0x200 are always set together, so on SUCCESS exactly one of these is true:
            // position 0, or any other position.
            initViewNonChecked = ((dirtyFlags & 0x80L) != 0) && itemPosition == 0;
            dateViewNonChecked = ((dirtyFlags & 0x200L) != 0) && itemPosition != 0;
        }

        // both views need a loaded workspace; the position picks which one is shown
        if ((dirtyFlags & 0x2cL) != 0) {
            // Both stay false when 0x2c is clear, but the setVisible calls that use them are
            // skipped then too.
            dateView = showViewSecondContainer && initViewNonChecked;
            secondContainerVisible = showViewSecondContainer && dateViewNonChecked;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs on a full rebind or a new workspace, because position does not affect the
            // progress bar.
            BindingAdapters.setVisible(this.progressBar, progressExist);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs on a full rebind or a new check-in, loading the check-in's album name as the
            // avatar image.
            BindingAdapters.loadCircleImage(this.avatarCircle, avatarUrl);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Example: SUCCESS at position 0 shows dueDateText and hides secondContainer; position 1
            // does the reverse; LOADING hides both and shows the progress bar.
            BindingAdapters.setVisible(this.dueDateText, dateView);
            BindingAdapters.setVisible(this.secondContainer, secondContainerVisible);
        }
        // Runs the toolbar binding's pending updates within this same pass.
        executeBindingsOn(mOwnerView);
    }
}
