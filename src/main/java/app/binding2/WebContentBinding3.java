/*
 * Binds a web-content layout holding a TextView, a RelativeLayout and a WebView, but writes
 * nothing to them. The fragment setter only stores its argument, and a rebind just clears the
 * pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebContentBinding3 extends WebPreviewBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with these ids fill slots 1 to 3; with the root in slot 0, that gives the 4 slots
     * requested from mapBindings.
     */
    @Nullable private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131431426, 1);
        sViewIds.put(2131427710, 2);
        sViewIds.put(2131432151, 3);
    }

    @NonNull private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    private WebContentBinding3(
            DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[2],
                (RelativeLayout) bindings[1],
                (WebView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public WebContentBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
            // 0x1 only keeps hasPendingBindings true until the next executeBindings.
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
        // Reports success for any id without storing the value or calling setFragment.
        return true;
    }

    @Override
    public void setFragment(@Nullable androidx.fragment.app.DialogFragment fragment) {
        // Sets no dirty bit and requests no rebind, because executeBindings writes no view that
        // could depend on the fragment.
        this.mFragment = fragment;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
