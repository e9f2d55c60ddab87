/*
 * Binds a layout holding two WebViews inside a ConstraintLayout root; the constructor passes the
 * three mapped views to WebContentBinding4, clears the root's binding tag and requests the first
 * rebind. No variables exist, so executeBindings only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class WebPageBinding2 extends WebContentBinding4 {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit pending until invalidateAll sets 1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.webviewJs, 2);
    }

    public WebPageBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, found by its tag, and the two ids registered above at 1 and
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1], (ConstraintLayout) bindings[0], (WebView) bindings[2]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and then dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
