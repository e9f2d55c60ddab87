/*
 * Abstract data-binding holder for the review_item layout: a MaterialCardView with an icon image
 * and four text views for title, primary, secondary and tertiary text. A subclass passes each view
 * to the constructor, which stores them in final public fields for callers to fill. The static
 * inflate methods build review_item through ViewDataBinding.inflateInternal and cast the result to
 * this type, so that layout's binding must extend this class or a ClassCastException follows.
 */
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

public abstract class ItemCardBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView tertiaryText;
    protected ItemCardBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, AppCompatTextView titleText, MaterialCardView cardView,
            AppCompatImageView iconImage, AppCompatTextView primaryText,
            AppCompatTextView secondaryText, AppCompatTextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
    @NonNull
    public static ItemCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCardBindingBase)ViewDataBinding.inflateInternal(inflater, com.garrinix.spc.R.layout.review_item, root, attachToRoot, component);
    }
}
