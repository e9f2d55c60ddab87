/*
 * Binds a card layout that has no variables or expressions. The constructor locates five views,
 * hands four of them to SocialItemBinding, keeps the root card, and schedules a first pass, and
 * each later pass only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public class CardItemBinding4 extends SocialItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to the slots of the bindings array that mapBindings fills. Slot 0 is the
        // root and is found without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429288, 1);
        sViewsWithIds.put(2131431773, 2);
        sViewsWithIds.put(2131431775, 3);
        sViewsWithIds.put(2131429442, 4);
    }
    // views
    private final MaterialCardView card;

    // internal members
    private long mDirtyFlags = -1L;

    public CardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five is the slot count, one more than the highest slot index in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 4 is passed second
        // and slot 2 third.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable )  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to bind, a pass only clears the flag that invalidateAll set,
            // which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
