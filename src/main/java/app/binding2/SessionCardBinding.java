/*
 * Binds a card layout with an image, two buttons, a linear layout and two text views to the fields
 * of ItemCardActionsBinding, with no variables to bind. mapBindings fills a 7-slot array from the
 * six ids in sViewsWithIds, with the card root in slot 0. The private constructor passes all seven
 * slots to the superclass, where the root becomes cardView. The dirty flag goes to 1 on
 * invalidateAll and back to 0 in executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SessionCardBinding extends ItemCardActionsBinding {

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
     * -1 at construction until invalidateAll sets it to 1; hasPendingBindings reports any nonzero
     * value.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427542, 1);
        sViewsWithIds.put(2131431094, 2);
        sViewsWithIds.put(2131431301, 3);
        sViewsWithIds.put(2131429475, 4);
        sViewsWithIds.put(2131427946, 5);
        sViewsWithIds.put(2131427833, 6);
    }

    public SessionCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // 7 is the slot count: the card root plus the six ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, SessionCardBinding.sIncludes, SessionCardBinding.sViewsWithIds));
    }

    private SessionCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slots are passed in the superclass's parameter order: slot 6 comes before slot 5, and
        // the root in slot 0 is passed as the card view.
        super(bindingComponent, root, 0, (AppCompatImageView) array[1], (MaterialButton) array[6], (MaterialButton) array[5], (LinearLayout) array[4], (MaterialCardView) array[0], (AppCompatTextView) array[2], (AppCompatTextView) array[3]);
        // Uses the superclass field, since slot 0 was handed to the superclass as cardView rather
        // than kept in a field here.
        this.cardView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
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
