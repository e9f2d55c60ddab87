/*
 * Base data binding for a playlist item card, with a selected flag and a PlayItem. Subclasses
 * implement both setters to push the values into the views. The static inflate methods create the
 * binding for the layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.garrinix.screens.playlist.data.model.PlaylistResponse;

public abstract class PlaylistItemBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatTextView durationView;

    @NonNull
    public final TextView subtitleView;

    /**
     * A Boolean object, so it can be null as well as true or false. How null is shown depends on
     * the subclass.
     */
    protected Boolean mSelected;

    protected PlaylistResponse.PlayItem mPlayItem;

    protected PlaylistItemBinding2(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, com.google.android.material.card.MaterialCardView cardView, androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView titleView, androidx.appcompat.widget.AppCompatTextView durationView, android.widget.TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.titleView = titleView;
        this.durationView = durationView;
        this.subtitleView = subtitleView;
    }
    /**
     * Both setters are left abstract. The concrete binding decides which dirty bits they set and
     * which views they refresh.
     */
    public abstract void setSelected(Boolean Selected);

    public abstract void setPlayItem(PlaylistResponse.PlayItem PlayItem);

    @NonNull
    public static PlaylistItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the component returned by
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Kept for callers that pass a component of their own.
     */
    @NonNull
    @Deprecated
    public static PlaylistItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding. The cast assumes that
        // binding extends this class.
        return ((PlaylistItemBinding2)ViewDataBinding.inflateInternal(inflater, 2131624362, root, attachToRoot, bindingComponent));
    }
}
