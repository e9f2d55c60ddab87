package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.playlist.data.model.PlaylistResponse;

public abstract class PlaylistItemBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected PlaylistResponse.PlayItem mPlayItem;


    public final MaterialButton actionButton;
    /**
     * Guidelines only position other views; they are exposed but carry no content.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView iconView;
    public final TextView timeView;
    public final TextView durationView;
    public final TextView statusView;
    public final AppCompatTextView typeView;

    protected PlaylistItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton actionButton,
            Guideline startGuideline,
            Guideline endGuideline,
            AppCompatImageView iconView,
            TextView timeView,
            TextView durationView,
            TextView statusView,
            AppCompatTextView typeView) {
        super(_bindingComponent, _root, _localFieldCount);


        this.actionButton = actionButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.iconView = iconView;
        this.timeView = timeView;
        this.durationView = durationView;
        this.statusView = statusView;
        this.typeView = typeView;
    }

    /**
     * Both setters accept null, so implementations must decide what the views show without a title
     * or item.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setPlayItem(@Nullable com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem playItem);


}
