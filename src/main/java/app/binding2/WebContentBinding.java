/*
 * Binds a layout holding a progress include and a WebView, with no variables and no expressions.
 * The constructor maps three slots, binds slot 1 through TextItemBinding3 when present, and tags
 * the root. Every later pass only clears the dirty bits.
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

public class WebContentBinding extends WebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    static  {
        // Slot 1 is the included progress layout and slot 2 the WebView; slot 0 is the root.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public WebContentBinding(
            @NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
        this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
    }

    private WebContentBinding(
            DataBindingComponent paramDataBindingComponent,
            View paramView,
            Object[] paramArrayOfObject) {
        // 0 observed field slots. A missing slot 1 passes null to the parent instead of throwing.
        super(paramDataBindingComponent, paramView, 0, paramArrayOfObject[1] != null ? TextItemBinding3.bind((View)paramArrayOfObject[1]) : null, (WebView)paramArrayOfObject[2]);
        this.mboundView0 = (ConstraintLayout)paramArrayOfObject[0];
        this.mboundView0.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean bool;
            if (this.mDirtyFlags != 0L) {
                bool = true;
            } else {
                bool = false;
            }
            return bool;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // No LiveData or observable is registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so the pass only resets the bits.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        return true;
    }
}
