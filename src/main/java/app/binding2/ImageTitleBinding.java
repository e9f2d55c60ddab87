/*
 * Binds a layout that has no variables and no observed data. The constructor maps the root's views
 * into a slot array and hands them to the superclass. A dirty mask only tracks whether a rebind is
 * pending, and executeBindings() writes no views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.R;

public class ImageTitleBinding extends SkillRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 4 of the array from mapBindings(). Slot 0 is left for the view
     * cast to RelativeLayout below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_right, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.middle_icon, 3);
        sViewsWithIds.put(R.id.subtitle_tv, 4);
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports true until the first
     * executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 plus the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImageTitleBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            0,
        (ImageView) bindings[1],
        null,
        null,
        (RelativeLayout) bindings[0],
        null,
        null,
        (View) bindings[4],
        null,
        null,
        (AppCompatTextView) bindings[3],
        null,
        null,
        (AppCompatTextView) bindings[2],
        null,
        null);
        this.mLayoutLeft.setTag(null);
        setRootTag(root);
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
            // Only bit 0x1 is set. executeBindings() clears it without touching views.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            // No observed fields were declared (count 0 in the super call), so every change is
            // refused.
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
