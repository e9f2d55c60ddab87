/*
 * Binds the icon row layout. Its only variable, item, is stored without affecting any view,
 * because setItem sets no dirty bit and executeBindings only clears the flags. The constructor
 * maps four slots, passes three views to ImageTextItemBinding and requests one rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model2.LearningActivity;

public class ItemIconBinding extends ImageTextItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3. Slot 0, the root ConstraintLayout, has no entry and is
        // found by its tag.
        sViewsWithIds.put(R.id.item_icon_container, 1);
        sViewsWithIds.put(R.id.item_icon_drag, 2);
        sViewsWithIds.put(R.id.item_icon_check, 3);
    }
    /**
     * -1 sets every bit. invalidateAll then narrows the flags to 0x2, the only bit used, and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in order: slot 3 comes before slot 2, following the
        // superclass's parameter order rather than the id map.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the generated id of item. Any other id returns false.
        if (47 == variableId) {
            setItem((LearningActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LearningActivity item) {
        // Only the field changes; no rebind is requested, and no binding reads this field.
        this.item = item;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
