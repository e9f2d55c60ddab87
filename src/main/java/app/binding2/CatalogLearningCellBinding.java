/*
 * Holds direct references to the views of one catalog learning cell: a thumbnail, a card, title,
 * subtitle, duration, rating and type texts and a divider, plus a slot for the learning model that
 * a concrete subclass binds into them.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel;

public abstract class CatalogLearningCellBinding extends ViewDataBinding {

    public final AppCompatImageView thumbnailImage;

    public final MaterialCardView cardView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView durationText;

    public final AppCompatTextView ratingText;

    public final AppCompatTextView typeText;

    public final View divider;

    /**
     * Only declared here and never set by this class, so a subclass decides how the model reaches
     * the views; the constructor receives views alone.
     */
    protected CatalogLearningModel.LearningModel learningModel;

    protected CatalogLearningCellBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView thumbnailImage, MaterialCardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView durationText, AppCompatTextView ratingText, AppCompatTextView typeText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.typeText = typeText;
        this.divider = divider;
    }
}
