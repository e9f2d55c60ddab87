/*
 * Holds direct references to the six child views of the item_selection card layout. inflate builds
 * the view tree and hands it to bind. bind looks up each required child by id and fails fast with
 * the missing view's resource name when one is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class ItemSelectionBinding implements androidx.viewbinding.ViewBinding {
    private final MaterialCardView rootView;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView scoreText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView statusText;

    public final LinearLayout container;

    private ItemSelectionBinding(MaterialCardView rootView,
            AppCompatImageView iconView, AppCompatTextView titleText,
            AppCompatTextView scoreText, AppCompatTextView dateText,
            AppCompatTextView statusText, LinearLayout container) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.container = container;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemSelectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added by hand afterwards, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectionBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Each lookup breaks out of this labeled block on null, and only when all six are found
        // does it return. The checks therefore run in order and the first absent id is the one
        // reported.
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.score_text;
            AppCompatTextView scoreText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.date_text;
            AppCompatTextView dateText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.status_text;
            AppCompatTextView statusText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root itself must be a MaterialCardView, or this cast throws ClassCastException.
            return new ItemSelectionBinding((MaterialCardView) rootView, iconView, titleText,
                    scoreText, dateText, statusText, container);
        }
        // Turns the numeric id into its full resource name, for example one ending in
        // id/title_text, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
