/*
 * Abstract holder that exposes a card, an icon and three text views as final fields for subclasses
 * to fill.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ResultCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order is title, subtitle, detail, which differs from the field declaration order,
     * so callers must pass views in this order.
     */
    protected ResultCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText) {
        // The count of local fields goes straight to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
