/*
 * Binds a list screen to a PlaylistCommentViewModel. The view model's getIsDataAvailable LiveData
 * sets the visibility of an image and a text view, while the swipe layout and list are only looked
 * up by id. setViewModel and LiveData changes set dirty bits and request a rebind. executeBindings
 * then takes the bits, re-registers the LiveData and writes both visibilities together.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.playlist.comment.PlaylistCommentViewModel;

public class SwipeListBinding extends ListFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids without binding expressions map to slots 3 and 4. Slots 0 to 2 are the root, imageView
     * and emptyText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The bits are 0x1 when LiveData slot 0 changed, 0x2 when the view model was replaced, and 0x4
     * for a full rebind. The -1 start value is replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static  {
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public SwipeListBinding(
            @NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        // 5 slots, indices 0 to 4, one more than the highest index in sViewsWithIds.
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
    }

    private SwipeListBinding(
            DataBindingComponent paramDataBindingComponent,
            View paramView,
            Object[] paramArrayOfObject) {
        // 1 is the number of observed field slots. Slot 0 holds the getIsDataAvailable LiveData.
        super(paramDataBindingComponent, paramView, 1, (ImageView)paramArrayOfObject[1], (RecyclerView)paramArrayOfObject[4], (SwipeRefreshLayout)paramArrayOfObject[3], (TextView)paramArrayOfObject[2]);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout)paramArrayOfObject[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 0x1. Other ids return false and request no rebind.
     */
    private boolean onChangeRefreshing(MutableLiveData<Boolean> paramLiveData, int paramInt) {
        if (paramInt != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean bool;
            if (this.mDirtyFlags != 0L) {
                bool = true;
            } else {
                bool = false;
            }
            return bool;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the next pass recomputes and rewrites both views.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        if (paramInt1 != 0)
            return false;
        return onChangeRefreshing((MutableLiveData<Boolean>)paramObject, paramInt2);
    }

    @Override
    protected void executeBindings() {
        long l1;
        // Snapshots and clears the bits under the lock, so changes made during the pass schedule a
        // new pass.
        synchronized (this) {
            l1 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlaylistCommentViewModel viewModel = this.mViewModel;
        long l4 = l1 & 0x7L;
        int b = 0;
        if (l4 != 0L) {
            LiveData<Boolean> liveData;
            if (viewModel != null) {
                liveData = viewModel.getIsDataAvailable();
            } else {
                liveData = null;
            }
            // Re-registered on each pass so observation follows the current view model; a null
            // view model drops it.
            updateLiveDataRegistration(0, liveData);
            // A null LiveData or null value counts as false. Example: true gives b = 0, so both
            // views are VISIBLE; false or null gives b = 8, so both are GONE.
            boolean bool = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (l4 != 0L) {
                // The 16 and 8 bits mark which branch ran and lie outside the 0x7 mask used below.
                if (bool) {
                    l1 |= 16L;
                } else {
                    l1 |= 8L;
                }
            }
            if (!bool)
                b = 8;
        }
        if ((l1 & 0x7L) != 0L) {
            this.imageView.setVisibility(b);
            this.emptyText.setVisibility(b);
        }
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        if (125 == paramInt) {
            setViewModel((PlaylistCommentViewModel)paramObject);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PlaylistCommentViewModel paramPlaylistCommentViewModel) {
        this.mViewModel = paramPlaylistCommentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
}
