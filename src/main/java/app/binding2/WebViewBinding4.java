/*
 * Binds a layout that declares no variables and holds a web view and an included text item. The
 * constructor wraps the item's view with ItemTextBinding.bind when it exists. It then passes both
 * to the parent binding, keeps the root, and marks the binding dirty. Rebinding only clears the
 * mark, because executeBindings writes nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class WebViewBinding4 extends WebViewBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Two ids map to slots 1 and 2. Slot 0 is the tagged root, which is kept as rootLayout.
        viewIdMap.put(2131428668, 1);
        viewIdMap.put(2131430931, 2);
    }
    
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public WebViewBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the item view and the web view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private WebViewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If no view was found for slot 1, the parent receives null instead of calling
        // ItemTextBinding.bind with a null view.
        super(bindingComponent, root, 0
                , (View) bindings[1] != null ? ItemTextBinding.bind((View) bindings[1]) : null
                , (WebView) bindings[2]
                );
        // The root is stored here because none of the parent's constructor arguments receives slot
        // 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate flag for each variables
    private long	pendingFlags	    = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so every id reports true while nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
