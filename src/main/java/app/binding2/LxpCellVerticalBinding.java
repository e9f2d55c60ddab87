/*
 * Abstract data-binding base that holds the content card's widgets as public final fields, each
 * assigned once by the constructor from views a subclass has mapped. The one variable, the content
 * model, lives in a protected field that subclasses write through setLxpContent; no getter is
 * declared.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.recommendation.data.model.LxpContentModel;

/**
 * Base of the lxp_cell_vertical binding: the card, its image, the title found by id, the bound
 * duration, rating and title texts and the action button. LxpContentBindingImpl fills the views.
 */
public abstract class LxpCellVerticalBinding extends ViewDataBinding {

    public final MaterialButton buttonAction;
    public final AppCompatImageView imageView;
    public final MaterialCardView cardView;
    public final AppCompatTextView lxpContentTitleText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView titleText;

    /**
     * Null until setLxpContent is called, and it can be set back to null.
     */
    @Nullable
    protected LxpContentModel mLxpContent;

    /**
     * Arguments must come in exactly this order, because several share the type AppCompatTextView
     * and a swapped pair would still compile.
     */
    protected LxpCellVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialButton buttonAction, AppCompatImageView imageView,
                                     MaterialCardView cardView, AppCompatTextView lxpContentTitleText,
                                     AppCompatTextView durationText, AppCompatTextView ratingText,
                                     AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAction = buttonAction;
        this.imageView = imageView;
        this.cardView = cardView;
        this.lxpContentTitleText = lxpContentTitleText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.titleText = titleText;
    }

    /**
     * Subclass hook for the content model; it accepts null.
     */
    public abstract void setLxpContent(@Nullable LxpContentModel lxpContent);
}
