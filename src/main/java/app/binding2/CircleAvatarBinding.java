/*
 * Binds an avatar layout with a circular image, a second image and a text view, but writes nothing
 * to them: it has no variables, and a rebind only clears the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.util.CircleImageView;

public class CircleAvatarBinding extends AvatarItemBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * mapBindings places views with these ids into slots 1 to 3; slot 0 is the root layout, which
     * is why 4 slots are requested below.
     */
    @Nullable private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131430190, 1);
        sViewIds.put(2131429188, 2);
        sViewIds.put(2131429208, 3);
    }

    @NonNull private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    private CircleAvatarBinding(
            DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (CircleImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CircleAvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it just keeps hasPendingBindings true until
            // executeBindings runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing it and reports it as set.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound, so the pass consists only of clearing the flags.
            dirtyFlags = 0;
        }
    }
}
