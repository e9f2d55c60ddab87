/*
 * Binds a list row layout by looking up a divider, a title and an icon under the row's root. If
 * any of the three is absent it fails at once with the missing view's resource name. inflate
 * creates the row and delegates to bind, which also works on a row view that already exists.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding2 implements ViewBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final ConstraintLayout root;

    private ItemRowBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView title,
            @NonNull ImageView icon) {
        this.root = rootView;
        this.divider = divider;
        this.title = title;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRowBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is
        // then done by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131624704, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding2 bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it identifies the
        // view that was not found.
        int id;
        missingId:
        {
            id = R.id.bottomDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.leadingIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemRowBinding2((ConstraintLayout) rootView, divider, title, icon);
        }
        // Example: if there is no child with id tvTitle, the block breaks at the second check and
        // the exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
