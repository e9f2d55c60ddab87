/*
 * Abstract binding base that holds four views of one layout (two LinearLayouts, an image and a
 * text view), with static helpers that inflate that layout into a binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the bindings of one layout (activity_item_view, which holds all four views).
 */
public abstract class InflatableBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Subclasses pass in the views they located, and the local field count goes straight to
     * ViewDataBinding.
     */
    protected InflatableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout topContainer, LinearLayout bottomContainer, AppCompatImageView iconView,
            AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @NonNull
    public static InflatableBinding inflate(LayoutInflater inflater) {
        // Delegates using the default DataBindingComponent taken from DataBindingUtil.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InflatableBinding inflateWithComponent(
            LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // binding's root to a view hierarchy itself.
        return inflateInternal(inflater, 2131623969, null, false, component);
    }
}
