/*
 * Binds a swipe-refresh list screen and drives one expression: a loading flag that hides three
 * views. setLoadingFlag stores the Boolean, sets dirty bit 1, notifies observers of property 44
 * and requests a rebind, while invalidateAll sets bit 2 instead. executeBindings takes and clears
 * the flags under the lock, then updates visibility whenever either bit is present.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ListRefreshBinding2 extends ContentListBinding2 {
    /**
     * Bit 1 marks a loadingFlag change and bit 2 a full invalidation; -1 keeps everything pending
     * until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 11 come from ids; slots 0 to 3 are the root and three views found by their
        // binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.strRecords, 5);
        sViewsWithIds.put(R.id.strResultsCount, 6);
        sViewsWithIds.put(R.id.list_container, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.filter_container, 9);
        sViewsWithIds.put(R.id.msg_text, 10);
        sViewsWithIds.put(R.id.dot_text, 11);
    }

    public ListRefreshBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[11],
                (ConstraintLayout) bindings[9],
                (HorizontalScrollView) bindings[10], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (LinearLayout) bindings[4], (ProgressBar) bindings[8],
                (RecyclerView) bindings[7],
                (SwipeRefreshLayout) bindings[0], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6], (View) bindings[1]);
        this.startIcon.setTag(null);
        this.imageViewSubCategory.setTag(null);
        this.refreshLayout.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 44, the same id setLoadingFlag announces, is accepted; a non-Boolean value makes
        // the cast throw ClassCastException.
        if (44 == variableId) {
            this.setLoadingFlag((Boolean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLoadingFlag(@Nullable Boolean loadingFlag) {
        this.loadingFlag = loadingFlag;
        // OR keeps any bit 2 already pending, so a flag change never drops a full invalidation.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and resetting inside one lock means a setter that runs afterwards marks
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean loadingFlag = this.loadingFlag;
        int visibility = 0;
        boolean safeUnboxedLoadingFlag;
        // Mask 3 covers both bits: after setLoadingFlag(true) the flags are 1, so the views become
        // GONE (8); after invalidateAll with a null flag they are 2, safeUnbox yields false and
        // the views stay VISIBLE (0).
        if ((dirtyFlags & 3L) != 0L) {
            safeUnboxedLoadingFlag = ViewDataBinding.safeUnbox(loadingFlag);
            if ((dirtyFlags & 3L) != 0L) {
                if (safeUnboxedLoadingFlag) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // the icons and the divider are gone while the flag is set
            visibility = safeUnboxedLoadingFlag ? 8 : 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.startIcon.setVisibility(visibility);
            this.imageViewSubCategory.setVisibility(visibility);
            this.divider.setVisibility(visibility);
        }

    }
}
