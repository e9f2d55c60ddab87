/*
 * Provides a card row with an avatar, title and subtitle texts, and two MaterialButtons inside an
 * action container. Two static factories inflate the card's layout and return it as this type. The
 * three-argument inflate fills in DataBindingUtil's default binding component and delegates to the
 * four-argument one, which passes the layout resource id to ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardActionsBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * Parameter order differs from field order. The two MaterialButtons share a type, as do the
     * two text views, so a swapped argument compiles but wires the wrong view.
     */
    protected ItemCardActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatarImage
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        , android.widget.LinearLayout actionContainer
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.avatarImage = avatarImage;
        this.primaryButton = primaryButton;
        this.cardView = cardView;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public static ItemCardActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may return null, and the four-argument overload accepts a null
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCardActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing a binding of this type for that layout id.
        // attachToRoot is passed straight through to the inflation.
        return (ItemCardActionsBinding)ViewDataBinding.inflateInternal(inflater, 2131624403, root, attachToRoot, bindingComponent);
    }

}
