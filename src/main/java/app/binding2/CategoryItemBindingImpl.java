/*
 * Binds one resource item to a card layout. The constructor resolves the views into a slot array,
 * hands them to the ResourceCardBinding superclass and marks everything dirty. setResourceItem
 * records a new item and raises bit 0x1, and executeBindings later copies the item's title into
 * typeText. The dirty bits in mDirtyFlags are read and written only under a lock on this. No
 * observable fields are tracked, so only setter calls or invalidateAll cause a rebind.
 */
package app.binding2;

import android.view.View;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class CategoryItemBindingImpl extends ResourceCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array built by mapBindings. Slots 0 and 1 are not listed
     * because those two views are located through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131429041, 2);
        sViewsWithIds.put(2131429034, 3);
        sViewsWithIds.put(2131428231, 4);
        sViewsWithIds.put(2131429096, 5);
        sViewsWithIds.put(2131431319, 6);
        sViewsWithIds.put(2131431262, 7);
        sViewsWithIds.put(2131431205, 8);
        sViewsWithIds.put(2131432122, 9);
        sViewsWithIds.put(2131431257, 10);
        sViewsWithIds.put(2131431301, 11);
        sViewsWithIds.put(R.id.textViewStatus, 12);
    }

    /**
     * Bit 0x1 means the resource item changed and bit 0x2 means a full rebind was asked for.
     * Starting at -1L keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, one more than the highest index (12) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrinix.util.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        );
        // Clears the tags that located the root card and typeText, the two views that have no
        // entry in sViewsWithIds.
        this.rootView.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 65 is accepted. Any other id returns false and leaves mResourceItem unchanged.
        if (65 == variableId) {
            setResourceItem((com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel.ResourceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResourceItem(com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel.ResourceItem ResourceItem) {
        // mResourceItem is inherited. A null item is allowed and makes the next bind set
        // typeText's text to null.
        this.mResourceItem = ResourceItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setResourceItem call made while this
        // pass runs sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel.ResourceItem resourceItem = mResourceItem;
        java.lang.String resourceItemTitle = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so typeText is set to
        // null before any item exists. After setResourceItem alone the flags are 0x1, giving 1,
        // and the title is copied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (resourceItem != null) {
                    // read resourceItem.title
                    resourceItemTitle = resourceItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.typeText, resourceItemTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): resourceItem
        flag 1 (0x2L): null
    flag mapping end*/
}
