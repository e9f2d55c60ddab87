/*
 * Binds a card layout that has no variables. The constructor maps five views, hands four of them
 * to InflatableBinding and keeps the root card itself. The dirty-flag methods only track whether a
 * binding pass is still pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardItemBinding2 extends InflatableBinding {

    /**
     * Maps each child view's resource id to its slot in the array returned by mapBindings; slot 0
     * is left for the root card.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131429022, 1);
        VIEW_IDS.put(2131429041, 2);
        VIEW_IDS.put(2131431311, 3);
        VIEW_IDS.put(2131427484, 4);
    }

    @NonNull
    private final MaterialCardView cardView;

    private long mDirtyFlags = -1L;

    public CardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot for each view that the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private CardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                                      , (LinearLayout) bindings[4]
                                      , (LinearLayout) bindings[1]
                                      , (AppCompatImageView) bindings[2]
                                      , (AppCompatTextView) bindings[3]
        );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because no variable or observable field can mark anything else
            // dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and value but stores nothing, since the layout binds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object o, int i) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update, so it only clears the flags, which makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
