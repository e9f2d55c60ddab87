/*
 * Binds a card layout with an image and two text views to the fields of BadgeItemBinding, with no
 * variables to bind. mapBindings fills a 4-slot array from the three ids in sViewsWithIds, with
 * the card root in slot 0. The private constructor passes slots 1–3 to the superclass and keeps
 * the card. The dirty flag moves between 1 after invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ImageCardBinding extends BadgeItemBinding {

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there is nothing to write to the views.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    private final MaterialCardView cardView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429289, 1);
        sViewsWithIds.put(2131431881, 2);
        sViewsWithIds.put(2131431880, 3);
    }

    public ImageCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // 4 is the slot count: the card root plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ImageCardBinding.sIncludes, ImageCardBinding.sViewsWithIds));
    }

    private ImageCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot 3 is passed before slot 2 to match the superclass's parameter order rather than the
        // slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) array[1], (AppCompatTextView) array[3], (AppCompatTextView) array[2]);
        this.cardView = (MaterialCardView) array[0];
        // Clears the root's tag once mapping is done, before setRootTag records this binding on
        // it.
        this.cardView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
