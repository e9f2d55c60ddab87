/*
 * Abstract base for a learning card binding: it holds final references to the card's eight views
 * and a protected LearningModel field. The constructor forwards obj, view and localFieldCount to
 * ViewDataBinding and stores each view as passed. The parameter order differs from the field
 * order, so a subclass must pass views by parameter position, not by field order.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel;

public abstract class LearningCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final AppCompatTextView dateText;
    public final View dividerView;
    public final AppCompatTextView durationText;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView statusText;
    /**
     * Never assigned in this class; it stays null until a subclass sets it.
     */
    protected CatalogLearningModel.LearningModel learningModel;

    protected LearningCardBinding(Object obj, View view, int localFieldCount, AppCompatImageView thumbnailImage, MaterialCardView cardView, AppCompatTextView titleText, AppCompatTextView descriptionText,
                                  AppCompatTextView dateText, AppCompatTextView statusText, AppCompatTextView durationText, View dividerView) {
        super(obj, view, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.durationText = durationText;
        this.dividerView = dividerView;
    }
}
