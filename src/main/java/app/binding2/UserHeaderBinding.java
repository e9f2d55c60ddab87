/*
 * Declares the binding for a header built from a circular avatar image and title and subtitle
 * texts, holding those views as non-null final fields plus a bindable ListItem that subclasses
 * fill in through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model2.ListItem;
import com.garrinix.util.CircleImageView;

public abstract class UserHeaderBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected ListItem viewModel;

    protected UserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null, per its annotation; the concrete binding decides how the item maps onto the
     * three views.
     */
    public abstract void setViewModel(@Nullable ListItem viewModel);

}
