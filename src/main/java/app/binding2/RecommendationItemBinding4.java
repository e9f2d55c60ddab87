/*
 * Binds a TimRecommendationItem and a title string to a card with a circular image, an image view
 * and a label. The setters store their value, set a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits and decides per view whether to refresh. The
 * thumbnail is loaded from the title with the item's error drawable, and the label shows the
 * item's name.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.TimRecommendationItem;
import com.garrinix.util.CircleImageView;
import com.garrinix.util.ImageBindings;

public class RecommendationItemBinding4 extends RecommendationItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Places the view with this resource id in slot 3 of the mapped array, where it is found
        // by id rather than by binding tag.
        sViewsWithIds.put(2131429071, 3);
    }

    /**
     * Bits: 0x1 item, 0x2 title, 0x4 full invalidate; starting at all ones binds everything on the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public RecommendationItemBinding4(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecommendationItemBinding4(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (MaterialCardView) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        this.thumbnail.setTag(null);
        this.card.setTag(null);
        this.label.setTag(null);

        // root view
        setRootTag(root);

        // request rebind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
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
        // Ids 127 and 38 are the ones setItem and setTitle pass to notifyPropertyChanged; any
        // other id is reported as not set.
        if (127 == variableId) {
            setItem((TimRecommendationItem) variable);
        } else if (38 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable final TimRecommendationItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final TimRecommendationItem item = this.mItem;
        final String title = this.mTitle;
        String viewModelName = null;
        // Stays 0 when the item is null, so the image loader then receives 0 as the error
        // drawable.
        int errorDrawable = 0;

        // Any of the three bits causes the error drawable to be read, since the image call below
        // depends on both item and title.
        if ((dirtyFlags & 0x7L) != 0) {

            // The name depends only on the item, so a title-only change skips this read: flags are
            // 0x2, and 0x2 & 0x5 is 0.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    viewModelName = item.getName();
                }
            }

            if (item != null) {
                errorDrawable = item.getImageUrlErrorDrawable();
            }
        }

        // 0x7L = 0111 = 7
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setTitle alone leaves flags at 0x2, and 0x2 & 0x7 is 2, so the thumbnail is
            // reloaded with the new title and the current item's error drawable.
            ImageBindings.loadImageWithErrorTint(thumbnail, title, errorDrawable);
        }

        // Example: setItem alone gives 0x1, and 0x1 & 0x5 is 1, so the label shows the item name,
        // or null when the item is null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelName);
        }

    }

}
