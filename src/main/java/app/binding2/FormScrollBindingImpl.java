/*
 * Concrete data binding for a ScrollView layout that binds no variables. Its constructor maps the
 * layout's views into an array and passes them to the FormBinding3 constructor, and its
 * executeBindings only clears the dirty state. invalidateAll sets the single dirty bit and asks
 * the base class to schedule a rebind. hasPendingBindings reports whether that bit is still set,
 * and the next executeBindings resets it to zero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormScrollBindingImpl extends FormBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry ties a view id to its slot in the array built by mapBindings. Slot 0 holds
        // the root, so the numbers start at 1 and must stay below the array size of 8 passed in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.login_logo_wrapper, 2);
        sViewsWithIds.put(R.id.rbVerbose, 3);
        sViewsWithIds.put(R.id.rbSimple, 4);
        sViewsWithIds.put(R.id.userNameText, 5);
        sViewsWithIds.put(R.id.save_button, 6);
        sViewsWithIds.put(R.id.unit_container, 7);
    }

    @NonNull
    private final ScrollView mRoot;
    private long mDirtyFlags = -1L;

    public FormScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FormScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked from the array by slot number, so renumbering an entry in
        // sViewsWithIds means changing the matching index and cast here. The four null arguments
        // give those FormBinding3 slots no view from this array.
        super(bindingComponent, root, 0, (Button) bindings[6], null, null, null, (TextView) bindings[2], (LinearLayout) bindings[1], null, (Button) bindings[7], (ToggleButton) bindings[3], (ToggleButton) bindings[4], (EditText) bindings[5]);
        this.mRoot = (ScrollView) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
