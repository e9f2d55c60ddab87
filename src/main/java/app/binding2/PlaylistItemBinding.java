/*
 * Abstract binding for a playlist row that holds eight child views: a MaterialButton, two
 * guidelines, an image view and four text views. It also declares two bindable variables, a title
 * string and a PlaylistResponse.PlayItem. The constructor only records the views passed in by the
 * subclass, which must implement both setters.
 */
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

    /**
     * Protected so that the implementing subclass can assign these from its setters; both setters
     * accept null, so either field may be null.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected PlaylistResponse.PlayItem mPlayItem;


    public final MaterialButton btnFlw;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final AppCompatImageView imgPlay;
    public final TextView txtHeading;
    public final TextView txtDescription;
    public final TextView statusView;
    public final AppCompatTextView txtSubtitle;

    /**
     * The views are assigned by position, so the parameter order must match the subclass's super
     * call.
     */
    protected PlaylistItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton btnFlw,
            Guideline startGuideline,
            Guideline endGuideline,
            AppCompatImageView imgPlay,
            TextView txtHeading,
            TextView txtDescription,
            TextView statusView,
            AppCompatTextView txtSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);


        this.btnFlw = btnFlw;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.imgPlay = imgPlay;
        this.txtHeading = txtHeading;
        this.txtDescription = txtDescription;
        this.statusView = statusView;
        this.txtSubtitle = txtSubtitle;
    }

    /**
     * Both setters are abstract; the fields above change only through the subclass's
     * implementations.
     */
    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setPlayItem(@Nullable com.garrinix.screens.playlist.data.model.PlaylistResponse.PlayItem playItem);


}
