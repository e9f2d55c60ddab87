/*
 * Gives typed, non-null access to the views of a list-row layout through view binding rather than
 * data binding. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id and fails with a NullPointerException naming the first one missing. The root itself
 * is cast to LinearLayout and stored both as the root and as contentLayout. Instances do not
 * change once built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListRowBinding implements ViewBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;
    @NonNull
    private final LinearLayout rootView;

    private ListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView subtitleText, @NonNull ImageView avatarImage,
            @NonNull TextView scoreText, @NonNull TextView dateText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root rather than the
        // parent; attaching is done by hand below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(2131624648, parent, false);
        if ( attachToParent ) {
            parent.addView(root);
        }
        // bind runs the same id checks whether or not the row was attached.
        return bind(root);
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so after a break it names the view that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path; only a complete
        // set of views reaches the return.
        missingId: {
            id = 2131430450;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if ( titleText == null ) {
                break missingId;
            }

            // the root view itself serves as the content layout
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = 2131430452;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if ( divider == null ) {
                break missingId;
            }

            id = 2131430453;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if ( subtitleText == null ) {
                break missingId;
            }

            id = 2131430454;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if ( avatarImage == null ) {
                break missingId;
            }

            id = 2131430455;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if ( scoreText == null ) {
                break missingId;
            }

            id = 2131430456;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if ( dateText == null ) {
                break missingId;
            }

            id = 2131430457;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if ( statusText == null ) {
                break missingId;
            }

            // The same root object is passed twice, as rootView and as contentLayout.
            return new ListRowBinding((LinearLayout) rootView, titleText, contentLayout, divider, subtitleText, avatarImage, scoreText, dateText,
                                      statusText);
        }
        // id still holds the last id tried, which is the first one missing. For example, if the
        // divider is absent, every later lookup is skipped and the message carries the resource
        // name of the divider's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
