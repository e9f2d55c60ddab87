/*
 * Abstract data-binding holder for a recommendation card layout. A subclass supplies the four
 * views to the constructor, which keeps them in final public fields. Callers create it through the
 * static inflate methods, which go through ViewDataBinding.inflateInternal with the default or the
 * given DataBindingComponent and cast the result to this type.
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

/**
 * Holds the card, icon, title and divider of the skill_recommendation_view layout. divider is a plain
 * View, so any view type fits there.
 */
public abstract class MaterialCardIconBindingBase extends ViewDataBinding {
    @NonNull
    public final MaterialCardView recommendationCardView;
    @NonNull
    public final AppCompatImageView recommendationImageView;
    @NonNull
    public final AppCompatTextView recommendationTitle;
    @NonNull
    public final View divider;
    /**
     * _localFieldCount tells the base ViewDataBinding how many observable fields a subclass will
     * register. It is passed through unchanged.
     */
    protected MaterialCardIconBindingBase(@Nullable java.lang.Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, MaterialCardView recommendationCardView, AppCompatImageView recommendationImageView,
            AppCompatTextView recommendationTitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendationCardView = recommendationCardView;
        this.recommendationImageView = recommendationImageView;
        this.recommendationTitle = recommendationTitle;
        this.divider = divider;
    }
    @NonNull
    public static MaterialCardIconBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MaterialCardIconBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast, so skill_recommendation_view has to produce a binding that extends this
        // class.
        return (MaterialCardIconBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.skill_recommendation_view, root, attachToRoot, component);
    }
}
