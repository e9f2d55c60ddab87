/*
 * Attaches the views of a key and value row to MapValueBinding and accepts a HashMap of strings as
 * variable 47. setMap() only stores the map: it sets no dirty bit and requests no rebind.
 * executeBindings() reads no data and writes no view; it clears the flag and does nothing more.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.R;

import java.util.HashMap;

public class MapItemBinding extends MapValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Key text goes to slot 1 and value text to slot 2; the root ConstraintLayout fills slot
        // 0, which gives the count of 3 below.
        sViewsWithIds.put(R.id.value_key, 1);
        sViewsWithIds.put(R.id.value_text, 2);
    }

    private long mDirtyFlags = -1L;

    public MapItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MapItemBinding(DataBindingComponent bindingComponent,
                           @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes the value text (slot 2) before the key text (slot 1), and the root
        // layout is passed in as mapLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.mapLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localVariableIndex, Object variable, int bindingVariableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set here. executeBindings() clears it without writing any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            // The cast checks only that the object is a HashMap; its key and value types are not
            // checked at run time, so a map of other types passes here.
            setMap((HashMap<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMap(@Nullable HashMap<String, String> Values) {
        this.mMap = Values;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

}
