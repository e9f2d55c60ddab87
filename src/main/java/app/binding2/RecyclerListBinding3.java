/*
 * Maps a list panel layout into typed references for the superclass: a top RelativeLayout, three
 * text views and a RecyclerView. No expressions are bound. The constructor marks the binding dirty
 * through invalidateAll, and all a binding pass does is clear that flag, so hasPendingBindings is
 * true only until the first pass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerListBinding3 extends ListPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 5 come from these ids and slot 0 is the root, so mapBindings is asked for 6
        // slots.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.assign_tv, 2);
        sViewsWithIds.put(R.id.create_assign_tv, 3);
        sViewsWithIds.put(R.id.skill_group_name_tv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    private RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (top) is cast to RelativeLayout and slot 5 (recyclerView) to RecyclerView. Every
        // cast must agree with the layout's view types or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]);
        // The root LinearLayout has its tag cleared before setRootTag ties this binding to the
        // root view, so the binding can be retrieved from that view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 1L;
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
