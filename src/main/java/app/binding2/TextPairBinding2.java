/*
 * View binding for a layout with two text views and a separator. inflate creates the tree, and
 * bind finds each child by id, throwing with the missing view's resource name if any child is
 * absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View separator;
    @NonNull
    private final ConstraintLayout rootLayout;

    private TextPairBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull View separator) {
        this.rootLayout = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(2131623983, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPairBinding2 bind(@NonNull View rootView) {
        // The id of the first child that is not found is reported in the exception.
        int id;
        missingId:
        {
            // Setting id before each lookup leaves the failing id in place after a break.
            id = 2131431697;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131431698;
            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131432112;
            // No cast is needed here, so any view type is accepted as the separator.
            View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new TextPairBinding2((ConstraintLayout) rootView, title, subtitle, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only after a break; the NullPointerException message ends with the resource name
        // in package:type/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
