/*
 * Connects a layout rooted at a ScrollView to the view fields its superclass expects, using data
 * binding's one-pass view mapping. The public constructor maps the tree into a four-slot array and
 * passes it on. The private one gives slots 2, 3 and 1 to the superclass and keeps slot 0 as the
 * root. No variables are declared and no fields are observed, so a rebind only clears the dirty
 * flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardFormBinding2 extends CardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the mapped array. The constructor's casts need
     * slots 1 and 3 to hold LinearLayouts and slot 2 a CardView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131430547, 1);
        sViewsWithIds.put(2131428108, 2);
        sViewsWithIds.put(2131429464, 3);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public CardFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 4: slot 0 for the root plus the three id slots. sIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observable fields are tracked. The fourth view argument
        // is null because no slot supplies it.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Runs after mapBindings has read the tags, so clearing the root's tag here cannot disturb
        // the mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // invalidateAll() sets the dirty flags to 0x1 and calls requestRebind() before the constructor returns.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use to write the flags.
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
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a rebind only resets the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
