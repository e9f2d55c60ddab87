/*
 * Concrete binding for a settings form rooted at a ScrollView. mapBindings fills eight slots: the
 * root at 0 plus seven views by id. The constructor hands those seven to FormBinding3 and null in
 * four other slots. There are no variables or observed fields, so the dirty flag only records
 * whether the no-op binding pass has run.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsFormBinding extends FormBinding3 {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block, mapping each view id to its slot in the array mapBindings
     * returns.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    private final ScrollView rootScroll;

    /**
     * Starts at -1 with every bit set, and invalidateAll in the constructor then replaces it with
     * 1.
     */
    private long dirtyFlags = -1;


    static {
        // Slot numbers here must match the indices cast in the private constructor; slot 0 is
        // reserved for the root.
        viewIds.put(2131430206, 1);
        viewIds.put(2131430109, 2);
        viewIds.put(2131430861, 3);
        viewIds.put(2131432055, 4);
        viewIds.put(2131432172, 5);
        viewIds.put(2131428082, 6);
        viewIds.put(2131430568, 7);
    }

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the array size: the root in slot 0 plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindingArrays) {

        super(bindingComponent,
                root,
                0,
                (Button) bindingArrays[6],
                null,
                null,
                null,
                (TextView) bindingArrays[2],
                (LinearLayout) bindingArrays[1],
                null,
                (Button) bindingArrays[7],
                (ToggleButton) bindingArrays[3],
                (ToggleButton) bindingArrays[4],
                (EditText) bindingArrays[5]
        );


        // The root is kept here rather than passed to the superclass; its tag is cleared as for
        // other bound roots.
        this.rootScroll = (ScrollView) bindingArrays[0];
        this.rootScroll.setTag(null);

        setRootTag(root);

        // Schedules a first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can call for a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // Accepts any id and value and returns true; nothing is stored.
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass, and hasPendingBindings
            // reports false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
