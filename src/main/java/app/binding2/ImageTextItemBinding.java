/*
 * Abstract data binding that exposes two ImageViews and a caption TextView and holds a
 * LearningActivity for display. The constructor only stores the views. How the item is stored and
 * shown is left to subclasses through setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model2.LearningActivity;

/**
 * No getter for item is declared, so it is reachable only from subclasses and this package.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {

    /* ------------------------------------------------------------------------
     * Fields
     * ------------------------------------------------------------------------ */

    // UI Components
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView captionText;

    // Data model
    protected LearningActivity item;

    /* ------------------------------------------------------------------------
     * Protected Constructor
     * ------------------------------------------------------------------------ */

    protected ImageTextItemBinding(
            Object bindingComponent,
            View root,
            int variableCount,
            ImageView leftImage,
            ImageView rightImage,
            TextView captionText) {

        // Call parent constructor
        super(bindingComponent, root, variableCount);

        // Initialize UI components
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        // The caption is the only text view; both images are plain ImageViews.
        this.captionText = captionText;
    }

    /* ------------------------------------------------------------------------
     * Public Methods
     * ------------------------------------------------------------------------ */

    public abstract void setItem(@Nullable LearningActivity item);
}
