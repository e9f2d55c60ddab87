/*
 * Captures the four views of an image card into the base class fields and binds no data to them.
 * The only state is whether a rebind has been requested.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

/**
 * Card, image, text and a plain View with no variables. Its state is one dirty bit, set by invalidateAll() and
 * cleared by executeBindings().
 */
public class ImageCardBinding2 extends MaterialCardIconBindingBase {

    private static final IncludedLayouts includes = null;
    /**
     * Maps three view ids to slots 1 to 3; slot 0, the root card, is not in the map.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll narrows
     * it to 0x1.
     */
    private long dirtyFlags = -1;

    public ImageCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root card plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ImageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the slot 3 text
        // view comes before the slot 2 plain view.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (View) bindings[2]);
        // Only the root card's tag is cleared; the other three views are found through viewIdMap.
        recommendationCardView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the bit, so hasPendingBindings stays false until invalidateAll runs
            // again.
            dirtyFlags = 0L;
        }
    }

    static {
        // Runs once when the class loads, before any constructor's mapBindings call reads the map.
        viewIdMap.put(2131430353, 1);
        viewIdMap.put(2131432092, 2);
        viewIdMap.put(2131430356, 3);
    }
}
