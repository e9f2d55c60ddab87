/*
 * Wires a registration form to the fields of FilterPanelBinding: country and state spinners with
 * their containers, a language list, a skip button and a message. It also keeps a
 * RegistrationViewModel given as variable 127. No expression reads that view model, so setData
 * only stores it and executeBindings only clears the dirty mask.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.norrevio.RegistrationViewModel;

public class SpinnerFormBinding extends FilterPanelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven child views are found by id; with the root at slot 0, that gives the 8 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final NestedScrollView rootScroll;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.sp_country, 1);
        sViewsWithIds.put(R.id.sp_country_container, 2);
        sViewsWithIds.put(R.id.sp_state, 3);
        sViewsWithIds.put(R.id.sp_state_container, 4);
        sViewsWithIds.put(R.id.btn_skip, 5);
        sViewsWithIds.put(R.id.txt_msg, 6);
        sViewsWithIds.put(R.id.lan_recyclerview, 7);
    }

    public SpinnerFormBinding(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private SpinnerFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (MaterialButton) bindings[5],
                (View) bindings[2],
                (View) bindings[4],
                (RecyclerView) bindings[7],
                (AppCompatSpinner) bindings[1],
                (AppCompatSpinner) bindings[3],
                (AppCompatTextView) bindings[6]);

        rootScroll = (NestedScrollView) bindings[0];
        rootScroll.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag ever set here. Its value matters only in being non-zero for
            // hasPendingBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (127 == variableId) {
            setData((RegistrationViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setData(RegistrationViewModel data) {
        // No flag is set and no rebind is requested, because no view depends on this value.
        this.mData = data;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask makes hasPendingBindings false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }
}
