/*
 * Abstract data-binding base for a layout bound to a RegisteredDevicesViewModel. It stores the
 * layout's twelve child views as public final fields and declares the bindable mContent variable.
 * The constructor hands the root and the local field count to ViewDataBinding and then records the
 * views. A concrete subclass must implement setContent.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {

    @Bindable
    protected registereddevices.RegisteredDevicesViewModel mContent;


    public final ImageView imageView;
    public final Button button;
    public final View divider;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final LinearLayout footer;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final View separator;
    public final TextView emptyView;
    public final ScrollView scrollView;

    /**
     * The views arrive already resolved, so the parameter order must match the order of the
     * subclass's super call; swapping two views of the same type would compile but bind the wrong
     * view.
     */
    protected ContentListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView imageView,
            Button button,
            View divider,
            LinearLayout container,
            RecyclerView recyclerView,
            TextView titleView,
            LinearLayout footer,
            TextView subtitleView,
            TextView descriptionView,
            View separator,
            TextView emptyView,
            ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.imageView = imageView;
        this.button = button;
        this.divider = divider;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.footer = footer;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.separator = separator;
        this.emptyView = emptyView;
        this.scrollView = scrollView;
    }

    /**
     * Implemented by the concrete subclass; the argument may be null.
     */
    public abstract void setContent(@Nullable registereddevices.RegisteredDevicesViewModel Content);


}
