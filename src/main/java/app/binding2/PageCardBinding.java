/*
 * Captures six card views into the base class fields: a card, an image and four text views. No
 * data is bound to them. One dirty bit tracks whether a rebind was asked for, and executeBindings
 * only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class PageCardBinding extends ItemCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Five ids map to slots 1 to 5; slot 0, the card root, is matched without an id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits set, so the binding is pending until the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public PageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the card plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private PageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Not in slot order: the slot 4 text view is passed first and the slot 0 card second, to
        // match the base constructor's parameters.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5]);
        // Only the root card carries a tag to clear.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, replacing any earlier value.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass; the views keep whatever callers set on them.
            dirtyFlags = 0L;
        }
    }

    static {
        // Filled at class load, before the constructor's mapBindings reads it.
        viewIdMap.put(2131430494, 1);
        viewIdMap.put(2131430511, 2);
        viewIdMap.put(2131430518, 3);
        viewIdMap.put(2131428464, 4);
        viewIdMap.put(2131430838, 5);
    }
}
