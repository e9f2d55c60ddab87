/*
 * Binds the card list item layout to the six views held by CardListBinding and carries no data.
 * The constructor resolves each view by id through indexedViewIds and keeps the root
 * ConstraintLayout from slot 0. The lifecycle methods only track whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class CardListItemBinding extends CardListBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray indexedViewIds;
    private final ConstraintLayout rootLayout;
    private long pendingFlags = -1L;

    static {
        includedLayouts = null;
        indexedViewIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the seven-slot array that mapBindings fills;
        // the private constructor then casts slots 1 to 6.
        indexedViewIds.put(2131429283, 1);
        indexedViewIds.put(2131430246, 2);
        indexedViewIds.put(2131428667, 3);
        indexedViewIds.put(2131429286, 4);
        indexedViewIds.put(2131431789, 5);
        indexedViewIds.put(2131431952, 6);
    }

    public CardListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, indexedViewIds));
    }

    private CardListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange never receives a change.
        super(bindingComponent, root, 0,
                (CardView) bindings[3],
                (RecyclerView) bindings[1],
                (ImageView) bindings[4],
                (ProgressBar) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; executeBindings just clears it.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Every variable id is reported as accepted and the value is not stored anywhere.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }
}
