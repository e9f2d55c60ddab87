/*
 * Maps a card form layout of nineteen views onto the fields of GoalFormBinding and binds no data
 * to them. The views in sViewsWithIds are found by resource id, slot 0 holds the card view, and
 * executeBindings only clears the dirty flag, so one pass settles hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.zxing.client.android.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardFormBinding extends GoalFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view id with its slot in the bindings array; slots 1 to 18 all come
        // from here, leaving slot 0 for the card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(2131429014, 2);
        sViewsWithIds.put(2131430436, 3);
        sViewsWithIds.put(2131430748, 4);
        sViewsWithIds.put(2131429991, 5);
        sViewsWithIds.put(2131430745, 6);
        sViewsWithIds.put(2131430694, 7);
        sViewsWithIds.put(2131428434, 8);
        sViewsWithIds.put(2131431151, 9);
        sViewsWithIds.put(2131431264, 10);
        sViewsWithIds.put(2131430695, 11);
        sViewsWithIds.put(2131429842, 12);
        sViewsWithIds.put(2131431213, 13);
        sViewsWithIds.put(2131431265, 14);
        sViewsWithIds.put(2131427657, 15);
        sViewsWithIds.put(2131428310, 16);
        sViewsWithIds.put(2131428615, 17);
        sViewsWithIds.put(2131428934, 18);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * this class uses.
     */
    private long mDirtyFlags = -1L;

    public CardFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen is the slot count: the card plus the eighteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order GoalFormBinding's constructor expects, so each cast's slot
        // index differs from its position here; changing one order without the other swaps views
        // or fails a cast.
        super(bindingComponent, root, 0
                , (Barrier) bindings[15]
                , (MaterialCardView) bindings[0]
                , (View) bindings[16]
                , (ConstraintLayout) bindings[8]
                , (AppCompatEditText) bindings[17]
                , (Group) bindings[18]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[12]
                , (AppCompatEditText) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[7]
                , (View) bindings[11]
                , (AppCompatTextView) bindings[6]
                , (AppCompatSeekBar) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the card's tag, then stores this binding as the root's tag.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the layout for one rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as handled and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a rebind only resets the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
