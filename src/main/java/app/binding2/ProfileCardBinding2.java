/*
 * Binds a card layout whose views receive no bound values. The constructor maps nine slots, passes
 * the views to the superclass and clears the root's tag. After that, invalidateAll sets one dirty
 * bit and executeBindings only clears it. No variable or observed field feeds any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public class ProfileCardBinding2 extends binding.CardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430186, 1);
        sViewsWithIds.put(2131430188, 2);
        sViewsWithIds.put(2131429233, 3);
        sViewsWithIds.put(2131429928, 4);
        sViewsWithIds.put(2131429296, 5);
        sViewsWithIds.put(2131429502, 6);
        sViewsWithIds.put(2131430937, 7);
        sViewsWithIds.put(2131430433, 8);
    }

    public ProfileCardBinding2(@Nullable DataBindingComponent componentIn, @NonNull View viewRoot) {
        // Nine slots: the CardView root at 0, found by its tag, and slots 1 to 8 listed in
        // sViewsWithIds.
        this(componentIn, viewRoot, ProfileCardBinding2.mapBindings(componentIn, viewRoot, 9, includes, sViewsWithIds));
    }

    private ProfileCardBinding2(DataBindingComponent componentIn, View viewRoot, Object[] bindings) {
        // Zero observed local fields. One view argument is passed as null because no slot holds
        // that view.
        super(componentIn, viewRoot, 0, null, null, ((AppCompatImageView) bindings[3]), ((AppCompatTextView) bindings[5]), ((AppCompatTextView) bindings[6]), ((AppCompatImageView) bindings[4]), null, ((CircleImageView) bindings[1]), ((AppCompatTextView) bindings[2]), ((AppCompatTextView) bindings[8]), ((AppCompatTextView) bindings[7]), ((CardView) bindings[0]));
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.setRootTag(viewRoot);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough since nothing is recomputed. It only keeps hasPendingBindings
            // true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so no change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind; no view is written.
            this.mDirtyFlags = 0L;
        }
    }
}
