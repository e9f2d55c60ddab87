/*
 * Data binding for a goal card that fills one text view from the bound goal and leaves the other
 * mapped views to the caller. setItem sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings, run later by the framework, copies and clears the flags under the
 * lock and rewrites the text when either bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout/item_dash_goals.xml, a goal row of the dashboard (GoalListAdapter): the card root, the
 * progress title, due date and status the adapter writes, and the goal's name bound from item.
 */
public class GoalCardBinding2 extends GoalItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child id to its slot in the bindings array. Slot 0 is the root card, so
        // mapBindings is asked for 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.txtDueDate, 2);
        sViewsWithIds.put(R.id.txtActive, 3);
        sViewsWithIds.put(R.id.tertiaryText, 4);
    }

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GoalCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GoalCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.card.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the text is written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 47, the same id setItem notifies, is accepted; any other id returns
        // false to say it is not one of this layout's variables.
        if (47 == variableId) {
            setItem((com.garrinix.screens.goals.goalList.GoalListBean.GoalListResult) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.garrinix.screens.goals.goalList.GoalListBean.GoalListResult Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 records that the item changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both an item change (0x1) and a full invalidate (0x2). With mItem
            // null the text is set to null and shows empty; otherwise it shows getItemName().
            TextViewBindingAdapter.setText(this.tertiaryText, mItem != null ? mItem.getItemName() : null);
        }
    }
}
