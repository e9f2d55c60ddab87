/*
 * Abstract data-binding base for a content card row. It holds a button, an image, the card, title,
 * subtitle and duration texts, and a divider, with the bound LxpContentModel kept for subclasses.
 * A subclass locates the views, passes them to the constructor, and implements setContentModel to
 * store the model and refresh the views.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;

public abstract class LxpContentItemBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final AppCompatImageView imageView;
    public final MaterialCardView cardView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView durationView;
    public final View divider;
    protected LxpContentModel contentModel;

    protected LxpContentItemBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    MaterialButton button,
                                    AppCompatImageView imageView,
                                    MaterialCardView cardView,
                                    AppCompatTextView titleView,
                                    AppCompatTextView subtitleView,
                                    AppCompatTextView durationView,
                                    View divider) {
        // The base class keeps the binding component, root and count of observed local fields; the
        // views are then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.divider = divider;
    }

    /**
     * Abstract, so each subclass decides how the model is stored and which views it drives.
     */
    public abstract void setContentModel(LxpContentModel contentModel);

}
