/*
 * Wraps a card layout for data binding: the public constructor has mapBindings collect twelve
 * views from the root, and the private one hands them to the base class, clears the root card's
 * binding tag and calls invalidateAll to schedule the first pass. No variables or observable
 * fields are tracked, so each rebind only resets the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.garrinix.util.CircleImageView;

public class CardSummaryBinding extends binding.CardItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to bit 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // CardView, which mapBindings finds by its layout tag.
        sViewsWithIds.put(R.id.card_subtitle4, 1);
        sViewsWithIds.put(R.id.card_subtitle_2, 2);
        sViewsWithIds.put(R.id.card_subtitle_3, 3);
        sViewsWithIds.put(R.id.item_date, 4);
        sViewsWithIds.put(R.id.item_updated_date, 5);
        sViewsWithIds.put(R.id.item_youtube_image, 6);
        sViewsWithIds.put(R.id.capital_letter, 7);
        sViewsWithIds.put(R.id.item_image, 8);
        sViewsWithIds.put(R.id.strStatus, 9);
        sViewsWithIds.put(R.id.price_textview, 10);
        sViewsWithIds.put(R.id.barrier3, 11);
    }

    public CardSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 sizes the array to slots 0 through 11, matching the highest index
        // registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CardSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Barrier) bindings[9],
                (Guideline) bindings[11],
                (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[8],
                (ConstraintLayout) bindings[1],
                (CircleImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[6],
                (CardView) bindings[0]
        );
        // mapBindings has already read the card's binding tag, so it is cleared before setRootTag
        // attaches this binding to the root.
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, so executeBindings has no value to apply.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
