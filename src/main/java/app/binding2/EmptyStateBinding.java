package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding for a RelativeLayout holding an icon, a title and a message. root and rootView
 * always refer to the same object, because bind passes it for both.
 */
public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView iconView;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView messageText;

    private EmptyStateBinding(@androidx.annotation.NonNull RelativeLayout root
            , @androidx.annotation.NonNull RelativeLayout rootView
            , @androidx.annotation.NonNull ImageView iconView
            , @androidx.annotation.NonNull TextView titleText
            , @androidx.annotation.NonNull TextView messageText
    ) {
        this.root = root;
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static EmptyStateBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup records its id first. A missing view breaks out of the block, so id then
        // names the first view not found.
        missingId: {
            // Throws ClassCastException if the given root is not a RelativeLayout.
            RelativeLayout rootView0 = (RelativeLayout) rootView;
            id = R.id.iconView;
            ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new EmptyStateBinding((RelativeLayout) rootView, rootView0, iconView, titleText,
                    messageText);
        }
        // Reports the missing view by resource name; if only the message view is absent, the
        // message names messageText's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
