/*
 * Maps its views by id and passes them to the superclass as public views. The id map assigns the
 * card, icon and title to slots 1 to 3, and mapBindings fills four slots, with slot 0 as the root.
 * One dirty bit is set by invalidateAll and cleared by executeBindings, which applies nothing, so
 * the views keep whatever callers set on them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout/recommendations_list_item.xml: the root FrameLayout and the icon card its callers read through
 * IconCardBinding. It has no variables and no bound expressions.
 */
public class CardImageBinding2 extends IconCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide the casts in the constructor: bindings[1] must be the card,
        // [2] the icon and [3] the title.
        sViewsWithIds.put(R.id.recommendationCard, 1);
        sViewsWithIds.put(R.id.recommendationIcon, 2);
        sViewsWithIds.put(R.id.recommendationTitle, 3);
    }

    @NonNull
    public final FrameLayout rootView;

    private long mDirtyFlags = -1L;

    public CardImageBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers the root in slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the icon first, so the slots are passed in the order 2, 1, 3 and
        // not in slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (MaterialCardView) bindings[1],
                (AppCompatTextView) bindings[3]);
        this.rootView = (FrameLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit, which makes hasPendingBindings true until the next rebind.
            mDirtyFlags = 0x1L;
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
        // Has no variables, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only marks the binding clean; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
