/*
 * Wraps a card layout's view tree in a view binding that holds direct references to eight child
 * views plus the card root. inflate builds the tree from a layout resource and hands it to bind,
 * which looks up each child by ID in a fixed order and stops at the first one that is missing. The
 * nested tags view is turned into its own ProgressBinding2 before the card binding is built, so
 * callers reach that view's children through tagsBinding. All fields are final and set once in the
 * private constructor, so a binding instance never changes which views it points to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class AssessmentCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ProgressBinding2 tagsBinding;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final TextView countView;

    private AssessmentCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView titleView,
            @NonNull ProgressBinding2 tagsBinding, @NonNull FlexboxLayout tagsLayout,
            @NonNull TextView scoreView, @NonNull TextView dateView, @NonNull TextView statusView,
            @NonNull AppCompatTextView descriptionView, @NonNull TextView countView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.tagsBinding = tagsBinding;
        this.tagsLayout = tagsLayout;
        this.scoreView = scoreView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.descriptionView = descriptionView;
        this.countView = countView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AssessmentCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached so that the returned view is the new root
        // rather than the parent; when attachToParent is true it is added to the parent
        // afterwards, and bind still receives the new root.
        View root = inflater.inflate(2131624343, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssessmentCardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was being looked up, so the code after the block can name exactly which view was
        // missing.
        missingId: {
            id = 2131430744;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131430749;
            View tagsBinding = ViewBindings.findChildViewById(rootView, id);
            if (tagsBinding == null) {
                break missingId;
            }
            // The included child is bound by its own binding class rather than stored as a plain
            // view, and this happens before the remaining lookups.
            ProgressBinding2 binding_tagsBinding = ProgressBinding2.bind(tagsBinding);

            id = 2131430839;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = 2131431617;
            TextView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = 2131431684;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = 2131431845;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = 2131431955;
            AppCompatTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = 2131431965;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            // The root itself is cast, so bind only succeeds when the view passed in is a
            // MaterialCardView.
            return new AssessmentCardBinding((MaterialCardView) rootView, titleView, binding_tagsBinding, tagsLayout,
                    scoreView, dateView, statusView, descriptionView, countView);
        }
        // For example, if the first two lookups succeed and the third returns null, id holds the
        // third ID and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
