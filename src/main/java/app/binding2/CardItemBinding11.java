/*
 * Binds the card item layout. A static table gives five view ids slots 1 to 5 of the array that
 * mapBindings fills from the root view, and the private constructor casts those slots into the
 * superclass's fields while keeping slot 0, the root card, for itself. No variables are bound, so
 * the dirty flag only records whether a first binding pass is still owed. invalidateAll sets that
 * flag and asks for a rebind, and executeBindings just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.spc.R;

public class CardItemBinding11 extends CardSpaceBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.text_view3, 3);
        sViewsWithIds.put(R.id.text_view, 4);
        sViewsWithIds.put(R.id.space_view, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public CardItemBinding11(DataBindingComponent bindingComponent, View root) {
        // The size 6 is one more than the highest slot in sViewsWithIds, because slot 0 holds the
        // root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardItemBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then tags root with
        // this binding so the binding can be found from the view later.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
