/*
 * Data binding for a search list layout with eleven child views found only by ID and a single
 * AttachmentViewModel variable. The view references are located once by mapBindings and passed to
 * SearchListBinding. There are no observed fields, so the only dirty state is the initial
 * invalidation, and executeBindings only clears the flags without pushing any values into the
 * views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.screen.AttachmentViewModel;

public class ContentBindingImpl extends SearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Maps view IDs to slots 1 to 11 of the bindings array; slot 0 is the root, giving the 12
        // slots passed to mapBindings.
        viewIdToIndex.put(2131430590, 1);
        viewIdToIndex.put(2131431400, 2);
        viewIdToIndex.put(2131428600, 3);
        viewIdToIndex.put(2131429372, 4);
        viewIdToIndex.put(2131431399, 5);
        viewIdToIndex.put(2131427910, 6);
        viewIdToIndex.put(2131430392, 7);
        viewIdToIndex.put(2131427663, 8);
        viewIdToIndex.put(2131427658, 9);
        viewIdToIndex.put(2131427891, 10);
        viewIdToIndex.put(2131427950, 11);
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, viewIdToIndex));
    }
    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[11]
            , (AppCompatEditText) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        // The root has no ID entry in the map and is always found in slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as the initial or forced rebind is the only dirty case.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setItem((AttachmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AttachmentViewModel Item) {
        // The item is only stored; no dirty bit is set and no rebind is requested from here.
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
