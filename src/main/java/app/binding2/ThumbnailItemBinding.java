package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a thumbnail row with a divider, an icon, a badge, a label and a delete button, and no
 * variables. The field root is the view passed as root, which is kept apart from the _root
 * argument.
 */
public abstract class ThumbnailItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatImageView badge;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatImageView imageViewDelete;
    protected ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , View divider
        , AppCompatImageView icon
        , AppCompatImageView badge
        , AppCompatTextView label
        , AppCompatImageView imageViewDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.badge = badge;
        this.label = label;
        this.imageViewDelete = imageViewDelete;
    }
}
