package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the card, icon, title and divider of the material_card_icon layout. divider is a plain
 * View, so any view type fits there.
 */
public abstract class MaterialCardIconBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;
    protected MaterialCardIconBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, MaterialCardView cardView, AppCompatImageView iconImage,
            AppCompatTextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.divider = divider;
    }
    @NonNull
    public static MaterialCardIconBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MaterialCardIconBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast, so material_card_icon has to produce a binding that extends this
        // class.
        return (MaterialCardIconBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.material_card_icon, root, attachToRoot, component);
    }
}
