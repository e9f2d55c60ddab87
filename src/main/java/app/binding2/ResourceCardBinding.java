/*
 * Abstract data binding for a resource card. It holds a circular avatar in a frame, two icons, a
 * card view, seven text views and a divider, plus the ResourceItem model. Views are set once
 * through the constructor. setResourceItem is left to subclasses, and getResourceItem returns
 * mResourceItem, null until something assigns it.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel;
import com.garrinix.util.CircleImageView;

/**
 * Field order and constructor order differ (avatarFrame is the second view parameter but is
 * declared after the images), so callers must follow the parameter list.
 */
public abstract class ResourceCardBinding extends ViewDataBinding {

    /* ------------------------------------------------------------------------
     * Fields
     * ------------------------------------------------------------------------ */

    // Images & Icons
    public final CircleImageView avatarImage;
    public final AppCompatImageView iconImage;
    public final AppCompatImageView badgeImage;
    public final FrameLayout avatarFrame;

    // Cards & Layouts
    public final MaterialCardView rootView;

    // Text Fields
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Named with a textView prefix, unlike the titleText style of its neighbours.
     */
    public final AppCompatTextView textViewRating;
    public final AppCompatTextView textViewLikes;
    public final AppCompatTextView typeText;
    public final AppCompatTextView statusText;

    // Other
    public final View divider;

    /**
     * A second status text field, separate from statusText. The two come 11th and 13th among the
     * view parameters with the divider between them, so they are easy to swap.
     */
    public final AppCompatTextView textViewStatus;

    // Data model
    protected CategoryDetailModel.ResourceItem mResourceItem;

    /* ------------------------------------------------------------------------
     * Protected Constructor
     * ------------------------------------------------------------------------ */

    protected ResourceCardBinding(
            Object bindingComponent,
            View root,
            int variableCount,
            CircleImageView avatarImage,
            FrameLayout avatarFrame,
            AppCompatImageView iconImage,
            AppCompatImageView badgeImage,
            MaterialCardView rootView,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView textViewRating,
            AppCompatTextView textViewLikes,
            AppCompatTextView typeText,
            AppCompatTextView statusText,
            View divider,
            AppCompatTextView textViewStatus) {

        // Call parent constructor
        super(bindingComponent, root, variableCount);

        // Initialize UI components
        this.avatarImage = avatarImage;
        // Six AppCompatTextView parameters run in a row from titleText to statusText, so a swapped
        // argument compiles without error.
        this.avatarFrame = avatarFrame;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.textViewRating = textViewRating;
        this.textViewLikes = textViewLikes;
        this.typeText = typeText;
        this.statusText = statusText;
        this.divider = divider;
        this.textViewStatus = textViewStatus;
    }

    /* ------------------------------------------------------------------------
     * Public Methods
     * ------------------------------------------------------------------------ */

    public abstract void setResourceItem(@Nullable CategoryDetailModel.ResourceItem resourceItem);

    @Nullable
    public CategoryDetailModel.ResourceItem getResourceItem() {
        // Returns whatever was last stored in mResourceItem; nothing in this class writes it.
        return mResourceItem;
    }
}
