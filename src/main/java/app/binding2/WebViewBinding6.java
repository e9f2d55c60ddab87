/*
 * Data binding for a layout that combines an included item layout and a WebView under a root
 * ConstraintLayout, with no variables. The constructor wraps the included view in an
 * ItemTextBinding, passes it and the WebView to WebViewBinding5, and schedules a pass that only
 * clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding6 extends WebViewBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mainLayout;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.adapterList, 1);
        WebViewBinding6.sViewsWithIds.put(R.id.webViewPDF, 2);
    }
    
    public WebViewBinding6(final DataBindingComponent bindingComponent, final View root) {
        // Slot 0 is the root, slot 1 is the included layout's view found by its ID, and slot 2 is
        // the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, WebViewBinding6.sIncludes, WebViewBinding6.sViewsWithIds));
    }
    
    private WebViewBinding6(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // If slot 1 was not found, the superclass gets null instead of a nested binding; otherwise
        // ItemTextBinding.bind wraps that view.
        super(bindingComponent, root, 0, (ItemTextBinding)((bindings[1] != null) ? ItemTextBinding.bind((View)bindings[1]) : null), (WebView)bindings[2]);
        (this.mainLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
