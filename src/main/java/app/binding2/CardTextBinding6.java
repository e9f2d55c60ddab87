/*
 * Passes its root and text view up to the superclass. There is no id map, so mapBindings finds
 * both slots through the views' binding tags. bindings[0] is stored twice: once as the superclass
 * card and once as rootView. Both casts hold only because CardView is a FrameLayout. The single
 * dirty bit follows the same pattern as the other tag-only bindings: set on invalidate and cleared
 * on rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout/see_all_tim_item.xml: the root card (slot 0) and its text (slot 1). It has no variables and no
 * bound expressions.
 */
public class CardTextBinding6 extends CardTextBinding5 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout rootView;

    private long mDirtyFlags = -1L;

    public CardTextBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers the root card in slot 0 and the text in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardTextBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[1]);
        // This is the same object the superclass received as its CardView, here seen as a
        // FrameLayout.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // The text view was found by its tag, so that tag is cleared too, just like the root's.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value -1 from the field is narrowed to this single bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, because there are none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so the rebind only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
