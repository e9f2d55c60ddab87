/*
 * View binding for a layout whose root is a LinearLayout holding a button and two text views. bind
 * looks up each child by id and throws on the first missing one; inflate builds the view and then
 * binds it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DualTextButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    private final LinearLayout rootView;

    private DualTextButtonBinding(@NonNull final LinearLayout rootView, @NonNull final Button actionButton, @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static DualTextButtonBinding bind(@NonNull final View rootView) {
        // missingId always names the view about to be looked up, so when a lookup returns null the
        // exception reports that view. Lookups stop at the first miss.
        int missingId = R.id.action_button;
        final Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.action_button);
        if (actionButton != null) {
            missingId = R.id.title_text;
            final TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (titleText != null) {
                missingId = R.id.subtitle_text;
                final TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
                if (subtitleText != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new DualTextButtonBinding((LinearLayout) rootView, actionButton, titleText, subtitleText);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static DualTextButtonBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so that layout params generated from parent still apply. The
        // root is added afterwards only when attachToParent is true, and parent must then be
        // non-null.
        final View root = inflater.inflate(R.layout.dual_text_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
