/*
 * Abstract data binding type for a share-target row. Public fields hold the row's container,
 * divider, circular avatar and name text, and the item field holds the entry being shown.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrinix.screens.playlist.shareFeature.data.model.ToShareWithApiResponseListBean;
import com.garrinix.util.CircleImageView;

public abstract class ShareTargetBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final AppCompatTextView nameText;
    /**
     * Protected so that a subclass can store and read it when binding the views.
     */
    protected ToShareWithApiResponseListBean item;

    protected ShareTargetBinding(final Object o, final View root, final int localFieldCount, final ConstraintLayout rootLayout, final View divider, final CircleImageView avatar, final AppCompatTextView nameText) {
        super(o, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.avatar = avatar;
        this.nameText = nameText;
    }

    /**
     * Each concrete subclass implements this; item may be null.
     */
    public abstract void setItem(@Nullable final ToShareWithApiResponseListBean item);
}
