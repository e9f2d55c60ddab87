/*
 * Gives typed access to the views of a catalog learning card and inflates its layout. The ten view
 * fields are filled once by the constructor, which a concrete subclass calls after locating the
 * views. Both inflate methods end in ViewDataBinding.inflateInternal, which inflates the
 * checklist_dashboard_list_item layout and returns the binding created for it. The three-argument
 * form only adds the default binding component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CatalogLearningCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view exactly as given, without null checks.
     */
    protected CatalogLearningCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText, View dividerView, AppCompatTextView badgeText, AppCompatImageView badgeIcon, AppCompatTextView footerText, AppCompatImageView statusIcon, ConstraintLayout rootLayout, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.badgeText = badgeText;
        this.badgeIcon = badgeIcon;
        this.footerText = footerText;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
    }

    /**
     * Preferred entry point: it supplies DataBindingUtil's default component, so callers never
     * have to pass one themselves.
     */
    @NonNull
    public static CatalogLearningCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CatalogLearningCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast to this class, so if the layout were bound to a
        // different binding class the call would fail with a ClassCastException rather than return
        // a wrong type.
        return ((CatalogLearningCardBinding) inflateInternal(inflater, com.garrinix.spc.R.layout.checklist_dashboard_list_item, root, attachToRoot, bindingComponent));
    }

}
