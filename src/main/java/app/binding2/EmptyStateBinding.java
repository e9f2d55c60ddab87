/*
 * View binding for a RelativeLayout that holds an image view and two text views. bind() looks up
 * the three children by id one at a time and stops at the first one it can't find. It then throws,
 * so a binding is returned only when all three exist. Instances come only from bind(), and every
 * field is final after that.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final RelativeLayout emptyView;

    @androidx.annotation.NonNull
    public final ImageView emptyImage;

    @androidx.annotation.NonNull
    public final TextView txtAddGoalLabel;

    @androidx.annotation.NonNull
    public final TextView txtAddGoal;

    /**
     * The constructor is private, so bind() is the only way to get an instance.
     */
    private EmptyStateBinding(@androidx.annotation.NonNull RelativeLayout root
            , @androidx.annotation.NonNull RelativeLayout emptyView
            , @androidx.annotation.NonNull ImageView emptyImage
            , @androidx.annotation.NonNull TextView txtAddGoalLabel
            , @androidx.annotation.NonNull TextView txtAddGoal
    ) {
        this.root = root;
        this.emptyView = emptyView;
        this.emptyImage = emptyImage;
        this.txtAddGoalLabel = txtAddGoalLabel;
        this.txtAddGoal = txtAddGoal;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static EmptyStateBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out while id still holds the id being looked
        // for, and the code after the block turns that id into the error message.
        missingId: {
            // The cast fails with ClassCastException before any lookup when the given view is not
            // a RelativeLayout.
            RelativeLayout rootView0 = (RelativeLayout) rootView;
            id = R.id.iconView;
            // findChildViewById searches the views below rootView, not rootView itself.
            ImageView emptyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView txtAddGoalLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtAddGoalLabel == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView txtAddGoal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (txtAddGoal == null) {
                break missingId;
            }

            // The first two arguments are the same RelativeLayout, so getRoot() and emptyView
            // return one object.
            return new EmptyStateBinding((RelativeLayout) rootView, rootView0, emptyImage, txtAddGoalLabel,
                    txtAddGoal);
        }
        // Reports the missing view by resource name; if only the message view is absent, the
        // message names txtAddGoal's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
