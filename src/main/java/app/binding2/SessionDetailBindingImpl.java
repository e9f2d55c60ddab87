/*
 * Concrete data binding over a LinearLayout root with twelve id-mapped child views and no
 * includes. The constructor fills a thirteen-slot array and passes slots 1 to 12 to
 * ContentListBinding in the order its constructor expects. The only variable is the view model,
 * set through setVariable with id 83 or through setContent, which stores it in the superclass
 * field. executeBindings only clears the dirty flags and writes nothing to the views. With no
 * local fields registered, onFieldChange always reports no change.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import registereddevices.RegisteredDevicesViewModel;

public class SessionDetailBindingImpl extends ContentListBinding {
    /**
     * No includes are mapped, so mapBindings resolves only the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // Each entry maps a view id to its array slot; slot 0 is left for the root.
        sViewsWithIds.put(2131430403, 1);
        sViewsWithIds.put(2131429801, 2);
        sViewsWithIds.put(2131427600, 3);
        sViewsWithIds.put(2131429800, 4);
        sViewsWithIds.put(2131430592, 5);
        sViewsWithIds.put(2131428345, 6);
        sViewsWithIds.put(2131430406, 7);
        sViewsWithIds.put(2131430348, 8);
        sViewsWithIds.put(2131428346, 9);
        sViewsWithIds.put(2131429840, 10);
        sViewsWithIds.put(2131427870, 11);
        sViewsWithIds.put(2131427869, 12);
    }

    public SessionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SessionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no fields are observed. Slots are taken out of numeric order to
        // fit the superclass parameters; for example, slot 3 becomes the first argument, an
        // ImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (Button) bindings[12], (View) bindings[11], (LinearLayout) bindings[6], (RecyclerView) bindings[9], (TextView) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[10], (TextView) bindings[8], (View) bindings[1], (TextView) bindings[7], (ScrollView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 83 returns false, so the caller learns this binding has no such
        // variable.
        if (83 == variableId) {
            this.setContent((RegisteredDevicesViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setContent(RegisteredDevicesViewModel Content) {
        // Only stores the reference. It neither changes mDirtyFlags nor requests a rebind.
        this.mContent = Content;
    }
}
