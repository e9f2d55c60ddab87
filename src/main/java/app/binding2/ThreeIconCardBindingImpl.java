/*
 * Gives the attachment-row card a binding whose view fields are found once, when the binding is
 * built. mapBindings walks the inflated tree and fills a seven-slot array: slot 0 is the root, and
 * slots 1 to 6 are the views listed in sViewsWithIds. The private constructor casts those slots
 * into the base class's fields. With no variables, each rebind only resets the dirty flags and
 * sets no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrinix.spc.R;

/**
 * Binds three_icon_card, a task submission's attachment row (attachment.FileListAdapter): the file's type icon, its
 * name, its state icon and the delete icon over a divider. No variables.
 */
public class ThreeIconCardBindingImpl extends ThreeIconCardBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the bindings array and must match the casts in the
        // private constructor; for example, R.id.three_icon_two maps to 5, and bindings[5] is
        // passed as the second image view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.three_icon_container, 1);
        sViewsWithIds.put(R.id.three_icon_one, 2);
        sViewsWithIds.put(R.id.three_icon_label, 3);
        sViewsWithIds.put(R.id.three_icon_three, 4);
        sViewsWithIds.put(R.id.three_icon_two, 5);
        sViewsWithIds.put(R.id.three_icon_divider, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from the outset; the constructor's
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ThreeIconCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ThreeIconCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view, then
        // invalidateAll asks for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
