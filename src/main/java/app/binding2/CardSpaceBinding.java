/*
 * Exposes the views of a card layout as public final fields: a Material card, a title, an icon, a
 * spacer and a body text. Callers reach them directly without findViewById, and no layout
 * variables or binding logic are declared here.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardSpaceBinding extends ViewDataBinding {
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.widget.Space spacer;
    public final android.widget.TextView bodyText;

    /**
     * Each view arrives already found by the concrete subclass and is stored exactly as passed;
     * the constructor does no null checks.
     */
    protected CardSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.card.MaterialCardView cardView,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatImageView iconImage, android.widget.Space spacer,
            android.widget.TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.bodyText = bodyText;
    }
}
