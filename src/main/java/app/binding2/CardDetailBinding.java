/*
 * Wraps a card layout whose views are handed to the CatalogLearningCardBinding base; it has no
 * variables or observed fields of its own. The constructor maps the inflated tree into a ten-slot
 * array, passes the typed views up, then calls invalidateAll. Its only state is a dirty-flag word,
 * which executeBindings clears without writing to any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardDetailBinding extends CatalogLearningCardBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each child view resource id to its slot in the bindings array, filling slots 1 to 9;
     * slot 0, cast to MaterialCardView below, is the root.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Nonzero while a rebind is pending: invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    private long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131428193, 1);
        VIEW_ID_MAP.put(2131428202, 2);
        VIEW_ID_MAP.put(2131429507, 3);
        VIEW_ID_MAP.put(2131429506, 4);
        VIEW_ID_MAP.put(2131429503, 5);
        VIEW_ID_MAP.put(2131428517, 6);
        VIEW_ID_MAP.put(2131429428, 7);
        VIEW_ID_MAP.put(2131429427, 8);
        VIEW_ID_MAP.put(2131428458, 9);
    }

    public CardDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_ID_MAP));
    }

    private CardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[9], (View) bindings[6], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[3], (MaterialCardView) bindings[0]);
        // The -1 is overwritten by invalidateAll at the end of the constructor, so a new binding
        // starts with the flag at 1.
        this.dirtyFlags = -1L;
        ((CatalogLearningCardBinding) this).cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so nothing is observed and no change is ever
        // reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written during a pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }
}
