/*
 * Abstract data-binding holder for a list row built from a MaterialCardView holding an image, a
 * content ConstraintLayout, three MaterialButtons, a checkbox, a details LinearLayout, and title,
 * subtitle and status text views. It adds no variables and no inflate helpers. A subclass passes
 * every view to the constructor, which stores each one in a final public field, so callers reach
 * the views directly once the binding exists.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton tertiaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.LinearLayout detailsContainer;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * Parameter order must match the order in which a subclass passes views. Swapping two views of
     * the same type, such as two MaterialButtons or two text views, still compiles but binds the
     * wrong widget.
     */
    protected ListItemBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageView,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            com.google.android.material.button.MaterialButton primaryButton,
            com.google.android.material.button.MaterialButton secondaryButton,
            com.google.android.material.button.MaterialButton tertiaryButton,
            androidx.appcompat.widget.AppCompatCheckBox checkBox,
            android.widget.LinearLayout detailsContainer,
            com.google.android.material.card.MaterialCardView cardView,
            androidx.appcompat.widget.AppCompatTextView titleText,
            androidx.appcompat.widget.AppCompatTextView subtitleText,
            androidx.appcompat.widget.AppCompatTextView statusText) {
        // The base class receives the component, the root and the count of observed fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.checkBox = checkBox;
        this.detailsContainer = detailsContainer;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }
}
