/*
 * Captures the eleven views of an action list item into the base class fields: a card root, a
 * checkbox, an image, three buttons, a constraint layout, a linear layout and three text views. No
 * data is bound to them. invalidateAll raises one dirty bit and executeBindings only clears it, so
 * a rebind leaves every view as it was.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ItemActionsBinding extends ListItemBindingBase {

    private static final IncludedLayouts includes = null;
    /**
     * Ten view ids map to slots 1 to 10; slot 0, the card root, is not in the map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll narrows
     * it to 0x1.
     */
    private long dirtyFlags = -1;

    public ItemActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: ten mapped views plus the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private ItemActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the slot 2 image comes first and the slot 0 card eighth, so a change to either order
        // must be mirrored here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[6], (MaterialButton) bindings[9], (MaterialButton) bindings[8], (MaterialButton) bindings[7], (AppCompatCheckBox) bindings[1], (LinearLayout) bindings[5], (MaterialCardView) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4]);
        // Only the root's tag is cleared; the other ten views are found by id.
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
            // Clearing the bit is the whole pass; no view is written.
            dirtyFlags = 0L;
        }
    }

    static {
        // Filled when the class loads, before any constructor calls mapBindings.
        viewIdMap.put(2131428149, 1);
        viewIdMap.put(2131427542, 2);
        viewIdMap.put(2131431094, 3);
        viewIdMap.put(2131431301, 4);
        viewIdMap.put(2131429475, 5);
        viewIdMap.put(2131427823, 6);
        viewIdMap.put(2131427946, 7);
        viewIdMap.put(2131427894, 8);
        viewIdMap.put(2131427833, 9);
        viewIdMap.put(2131431163, 10);
    }
}
