/*
 * Binds a share target item to a card row: a circular avatar loaded from the whole item and a name
 * text taken from the item's name. setItem stores the item as variable 25 and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads and clears the flags, then updates both views
 * when either bit is set. No observed fields are registered, so edits inside an item that is
 * already set do not trigger a rebind on their own.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseListBean;
import com.garrinix.util.ImageBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class ShareWithItemBinding extends ShareTargetBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131428388, 3);
        viewIds.put(2131428518, 4);
    }

    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public ShareWithItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ShareWithItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the avatar and name views; slots 3 and 4 are found by id and are only
        // passed to the superclass.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.view.View) bindings[4], (com.garrinix.util.CircleImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 25 is the id of the item variable
        if (25 == variableId) {
            // Any other id returns false and leaves the item unchanged.
            setItem((ToShareWithApiResponseListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ToShareWithApiResponseListBean item) {

        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 25 are notified before the rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        ToShareWithApiResponseListBean item = this.item;

        // Either a new item (0x1) or a full invalidate (0x2) passes the 0x3 mask; right after
        // construction the flags are 0x2, so the views are written once even with a null item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image loader gets the item itself, which may be null, while the text gets only
            // the name read above, which stays null for a null item.
            ImageBindings.loadShareItemImage(this.avatar, item);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
}
