/*
 * Abstract binding base for a page detail screen that exposes its text, image, web, layout and
 * divider views, plus two bindings of included layouts, as public final fields. It declares three
 * variables, a page detail bean, a Resource2 item and an ActionCallback, each with an abstract
 * setter and a protected nullable field for subclasses to fill; nothing in this class reads them.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse;

import app.balloon.ActionCallback;
import app.core.Resource2;

public abstract class PageDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextItemBinding3 headerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LoadingStateBinding contentView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final View dividerView;

    protected PageDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                @NonNull TextView titleView,
                                @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull TextItemBinding3 headerView,
                                @NonNull ImageView iconView, @NonNull LoadingStateBinding contentView, @NonNull WebView webView,
                                @NonNull TextView summaryView, @NonNull LinearLayout actionsLayout, @NonNull TextView labelView,
                                @NonNull TextView countView, @NonNull TextView timeView, @NonNull View dividerView) {
        // Each argument is stored unchanged in the field of the same name; headerView and
        // contentView are themselves bindings, so their inner views are reached through them.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.headerView = headerView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.webView = webView;
        this.summaryView = summaryView;
        this.actionsLayout = actionsLayout;
        this.labelView = labelView;
        this.countView = countView;
        this.timeView = timeView;
        this.dividerView = dividerView;
    }

    /**
     * Subclasses decide how each setter stores its value and triggers a rebind; this base supplies
     * only the fields below.
     */
    public abstract void setPageDetail(@Nullable PageDetailBeanResponse.PageDetailBean pageDetail);

    public abstract void setDetailItem(@Nullable Resource2 detailItem);

    public abstract void setSectionItem(@Nullable ActionCallback sectionItem);

    @Nullable
    protected PageDetailBeanResponse.PageDetailBean pageDetail;
    @Nullable
    protected Resource2 detailItem;
    @Nullable
    protected ActionCallback sectionItem;
}
