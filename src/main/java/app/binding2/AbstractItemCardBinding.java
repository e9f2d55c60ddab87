/*
 * Holds final references to the views of an item card layout so callers reach them directly
 * instead of searching the hierarchy, and declares setItem as the single entry point through which
 * the card receives an LxpContentViewModel. A concrete subclass locates the views, passes them
 * once through the constructor, and supplies the setItem body. The view references cannot change
 * after construction.
 */
package app.binding2;

import android.view.View;

public abstract class AbstractItemCardBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton firstButton;
    public final com.google.android.material.button.MaterialButton secondButton;
    public final com.google.android.material.button.MaterialButton thirdButton;
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    protected app.lxp2.LxpContentViewModel item;
    protected app.lxp2.LxpContentViewModel mItem;

    /**
     * Each view argument arrives already cast by the subclass from its bindings array. A null
     * argument leaves the matching field null for the binding's whole lifetime, since every field
     * is final.
     */
    protected AbstractItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton firstButton
        , com.google.android.material.button.MaterialButton secondButton
        , com.google.android.material.button.MaterialButton thirdButton
        , androidx.appcompat.widget.AppCompatImageView avatarImage
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView dateText
        , androidx.appcompat.widget.AppCompatTextView statusText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatTextView valueText
    ) {
        // Must run before the assignments below. _localFieldCount sizes the parent's table of
        // observed fields, so it has to match what the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
        this.labelText = labelText;
        this.valueText = valueText;
    }
    /**
     * The body comes from the concrete binding. This class adds no logic and imposes no order
     * between setItem and view access.
     */
    public abstract void setItem(app.lxp2.LxpContentViewModel item);
}
