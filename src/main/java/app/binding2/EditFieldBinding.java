/*
 * Binds a dialog input layout that declares no variables. The constructor fills seven view slots
 * and passes them to the parent binding in the order the parent expects. It then marks the binding
 * dirty. Rebinding only clears the mark, because executeBindings writes nothing to the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class EditFieldBinding extends DialogInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Six child ids map to slots 1 to 6. Slot 0 has no entry because it is the tagged root,
        // which becomes rootLayout.
        viewIdMap.put(2131430299, 1);
        viewIdMap.put(2131430516, 2);
        viewIdMap.put(2131430515, 3);
        viewIdMap.put(2131432155, 4);
        viewIdMap.put(2131430517, 5);
        viewIdMap.put(2131428583, 6);
    }

    public EditFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private EditFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, the
        // EditText comes from slot 6, which is the last map entry, but is passed second.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                );
        // Clears the root's tag once its slot is filled. setRootTag then stores this binding on
        // the root view.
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
            // With no variables declared, every id is reported as set even though nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
