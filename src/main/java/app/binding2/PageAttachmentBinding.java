/*
 * Abstract holder for an attachment row. It exposes an icon and three text views as final fields,
 * and keeps one attachment bean that subclasses receive through setPageAttachment.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.workspace.data.moshi.PageDetailBeanResponse;

public abstract class PageAttachmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView dateText;
    /**
     * Set by subclasses in setPageAttachment; it stays null until one is set.
     */
    protected PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean mPageAttachment;

    /**
     * The four views are stored in the order given; the count of local fields goes to the
     * superclass.
     */
    protected PageAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView nameText, TextView sizeText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }

    public abstract void setPageAttachment(@Nullable PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean pageAttachment);

}
