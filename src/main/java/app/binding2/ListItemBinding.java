/*
 * Data binding for a list-item layout that maps the layout's id-bearing views into an eight-slot
 * array and passes them to ContentListBinding, with slot 0 holding the root ConstraintLayout. The
 * dirty-flag cycle exists, but no expression writes to any view. executeBindings only clears the
 * flags, and the Content variable is stored without requesting a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import registereddevices.RegisteredDevicesViewModel;

public class ListItemBinding extends ContentListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are view ids and values are slot indices in the array that mapBindings fills. Each
        // index must stay below the array size of 8 passed in the public constructor.
        sViewsWithIds.put(R.id.course_item, 1);
        sViewsWithIds.put(R.id.title_image_art_kiosk, 2);
        sViewsWithIds.put(R.id.tv_detail_desc, 3);
        sViewsWithIds.put(R.id.action_button, 4);
        sViewsWithIds.put(R.id.iv_detail_title, 5);
        sViewsWithIds.put(R.id.iv_separator, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set so hasPendingBindings is true during construction; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order, not slot order. The null
        // entries are parameters for which this layout supplies no view.
        super(bindingComponent, root, 0
                , null
                , (android.widget.Button) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , null
                , null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , null
                , (android.widget.TextView) bindings[2]
                , null
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // 0x2 is the only flag this class ever sets. Any non-zero value keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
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
        // 83 is the data-binding id of the Content variable. Any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (83 == variableId) {
            setContent((registereddevices.RegisteredDevicesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable RegisteredDevicesViewModel Content) {
        // Only the field changes: no dirty bit, notifyPropertyChanged or requestRebind follows, so
        // setting Content alone schedules no binding pass.
        this.mContent = Content;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
