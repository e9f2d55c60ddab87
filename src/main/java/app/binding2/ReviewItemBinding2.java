/*
 * View binding for the review_item layout, whose root is a MaterialCardView. inflate builds the
 * tree unattached, adds it to the parent if asked, and bind then finds the avatar, rating bar,
 * title and divider under that root. The first view that cannot be found stops the lookup and
 * throws an exception naming its resource, so every public field of a returned binding is
 * non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;

import com.garrinix.screens.reviewMVVM.ui.ReviewRatingBarView;
import com.garrinix.util.CircleImageView;

public final class ReviewItemBinding2 implements androidx.viewbinding.ViewBinding {
    private final MaterialCardView root;

    public final CircleImageView avatar;

    /**
     * Field names differ from the ids: this holds the view found by rating_bar, and
     * verticalSeparator holds the one found by divider.
     */
    public final ReviewRatingBarView reviewerRatingLayout;

    public final AppCompatTextView title;

    public final View verticalSeparator;

    private ReviewItemBinding2(MaterialCardView root, CircleImageView avatar,
                               ReviewRatingBarView ratingBar, AppCompatTextView title,
                               View divider) {
        this.root = root;
        this.avatar = avatar;
        this.reviewerRatingLayout = ratingBar;
        this.title = title;
        this.verticalSeparator = divider;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }

    public static ReviewItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflates unattached so the returned view is the card root that bind needs, not the
        // parent.
        View root = inflater.inflate(R.layout.review_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReviewItemBinding2 bind(View rootView) {
        // The id of the first missing view is kept for the error message.
        int id;
        // Lookups run in field order, and each one sets id first so a break leaves id naming the
        // missing view.
        missingId:
        {
            id = R.id.avatar;
            CircleImageView avatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            ReviewRatingBarView ratingBar = (ReviewRatingBarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a MaterialCardView (review_item's root), or this cast throws.
            return new ReviewItemBinding2((MaterialCardView) rootView, avatar, ratingBar, title,
                    divider);
        }
        // For example, if only the divider is missing, the message ends with the resource name of
        // divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
