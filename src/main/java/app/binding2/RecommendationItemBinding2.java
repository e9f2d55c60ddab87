/*
 * Binds a recommendation item layout to two variables, an item and an image URL, using a three-bit
 * dirty mask. Each setter stores its value, sets its bit, notifies observers and asks for a
 * rebind. executeBindings then copies and clears the mask under a lock and updates only the views
 * whose inputs changed. The avatar is loaded from the URL and the item's error drawable, and the
 * title comes from the item name.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RecommendationItemBinding2 extends RecommendationItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The views found by ID land in slots 3 and 4 of the five-slot array; slots 0 to 2 hold
        // the card, avatar and title that the constructor passes to the base class.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.garrinix.lxp_android.R.id.tvTitle, 3);
        viewsWithIds.put(com.garrinix.lxp_android.R.id.imageView, 4);
    }

    public RecommendationItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private RecommendationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrinix.util.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.avatarView.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 rather than all three; because the masks tested in
                // executeBindings, 0x7 and 0x5, both include bit 2, the image and the title still
                // both refresh.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 127 and 38 are the IDs that setItem and setImageUrl pass to notifyPropertyChanged; any
        // other ID returns false, so the caller learns the layout has no such variable.
        if (127 == variableId) {
            setItem((com.garrinix.screens.recommendation.data.model.TimRecommendationItem) variable);
        }
        else if (38 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        // Bit 1 reaches only the image call, since the title check uses mask 0x5, which leaves it
        // out.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.garrinix.screens.recommendation.data.model.TimRecommendationItem Item) {
        // Bit 0 makes both the title and the image dirty, because the image call also takes the
        // error drawable from the item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrinix.screens.recommendation.data.model.TimRecommendationItem item = mItem;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String itemName = null;
        int itemImageUrlErrorDrawable = 0;

        // Any of the three bits gets past this check, but the name is read only when bit 0 or 2 is
        // set; a URL-only change (0x2) skips getName.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                }
                // The error drawable is read for any dirty bit because the image call needs it
                // even when only the URL changed; with a null item it stays 0.
                if (item != null) {
                    // read item.imageUrlErrorDrawable
                    itemImageUrlErrorDrawable = item.getImageUrlErrorDrawable();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any change, passing the current URL and the drawable, which is 0 when there
            // is no item.
            com.garrinix.util.ImageBindings.loadImageWithErrorTint(this.avatarView, imageUrl, itemImageUrlErrorDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Skipped when only the URL changed; a null item leaves itemName null, and null is
            // passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
