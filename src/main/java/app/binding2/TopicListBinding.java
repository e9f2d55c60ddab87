/*
 * Binds a topic list layout that has no variables or binding expressions. The constructor collects
 * seven views through mapBindings, passes six of them to ChecklistListBinding and keeps the root,
 * then requests a rebind. Because nothing depends on data, executeBindings only clears the dirty
 * flag. hasPendingBindings reports true from construction until the first rebind runs.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrinix.R;

public class TopicListBinding extends ChecklistListBinding {
    /**
     * Null because mapBindings gets no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps six view ids to slots 1–6; slot 0 is the root, so mapBindings is asked for 7 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.recycle_infinite_loader, 1);
        sViewsWithIds.put(R.id.empty_check_items, 2);
        sViewsWithIds.put(R.id.empty_icon, 3);
        sViewsWithIds.put(R.id.empty_message, 4);
        sViewsWithIds.put(R.id.empty_progress, 5);
        sViewsWithIds.put(R.id.error_screen, 6);
    }

    public TopicListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    private TopicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order ChecklistListBinding's constructor declares (3, 4, 6, 2,
        // 1, 5), not in slot order; each cast must match the view at that slot.
        super(bindingComponent, root, 0, (Group) bindings[3], (ImageView) bindings[4], (ProgressBar) bindings[6], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (TextView) bindings[5]);
        // Every bit set, then overwritten with 1 by invalidateAll below.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing outside invalidateAll marks this binding
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, so no variable is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag under the lock, which ends the pending state reported by
        // hasPendingBindings; no view is updated.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
