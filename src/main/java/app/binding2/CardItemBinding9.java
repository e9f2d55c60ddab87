/*
 * Binding for a card layout with no bound variables: it only maps the card, title, image and badge
 * views into its base fields, and a rebind just clears the dirty mask.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardItemBinding9 extends ItemCardBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Maps four view ids to slots 1 to 4 of the five-slot bindings array; slot 0 is the root
        // card view.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.card_view, 1);
        viewIds.put(R.id.img_lobby, 2);
        viewIds.put(R.id.tv_badge, 3);
        viewIds.put(R.id.tv_title, 4);
    }

    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags = -1;

    public CardItemBinding9(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private CardItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 1 is card_view, slot
        // 4 tv_title, slot 2 img_lobby and slot 3 tv_badge.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id and stores nothing, since this binding has no variable
            // setters.
            return true;
    }

    /**
     * Marks every binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 keeps hasPendingBindings true until the first executeBindings clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Determines if {@link #invalidateAll()} has been called and the binding has not yet been updated to
     * reflect a new state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views; clearing the mask is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
