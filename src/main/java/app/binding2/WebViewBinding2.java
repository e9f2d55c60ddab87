/*
 * Binds a layout holding an included text layout and a WebView; it has no variables, and a rebind
 * only clears the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding2 extends WebContentBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 1 receives the root view of the included layout and slot 2 the WebView; with the root
     * in slot 0, that gives 3 slots.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131428668, 1);
        sViewIds.put(2131430931, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    private WebViewBinding2(
            DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 1 may be null when no view with that id was found; in that case the superclass gets
        // a null included binding and ItemTextBinding.bind is not called.
        super(
                bindingComponent,
                root,
                0,
                (bindings[1] != null) ? ItemTextBinding.bind((View) bindings[1]) : null,
                (WebView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public WebViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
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
            // 0x1 is the only bit and drives nothing beyond hasPendingBindings.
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
        // Any id and value are accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
