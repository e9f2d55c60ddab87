/*
 * Captures a card and its single text view into the base class fields. Slot 0 is the root card,
 * matched without an id, and slot 1 is found through the one-entry id map. No variable is bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

/**
 * Card plus one text view with no variables. invalidateAll() sets 0x1 and executeBindings() only clears it, so binding never
 * changes the views.
 */
public class TitleCardBinding extends CardViewTextBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds one entry, filled at class load.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits set, so the binding is pending until the constructor narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public TitleCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the card and the mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in slot order: the card at slot 0, then the text view at slot 1.
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[1]);
        // Only the root card's tag needs clearing; the text view is found by id.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True from construction until the first pass, and again after each invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = 0L;
        }
    }

    static {
        // The only mapped id, placed at slot 1.
        viewIdMap.put(2131430667, 1);
    }
}
