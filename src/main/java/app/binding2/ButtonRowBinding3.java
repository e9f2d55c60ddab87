/*
 * Gives typed access to the four child views of a row layout whose root is a ConstraintLayout. The
 * static bind method looks up each child under the given root and builds the holder only when all
 * four are found; getRoot returns that root. Nothing changes after construction, since every field
 * is final.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ButtonRowBinding3 implements ViewBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    private ButtonRowBinding3(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.actionButton = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static ButtonRowBinding3 bind(@NonNull View rootView) {
        // Holds the ID of the first view that was not found, so the error names exactly one view
        // even when several are missing.
        int id;
        // Children are checked in a fixed order: button, icon, title, subtitle. If the icon and
        // the subtitle are both missing, the message names only the icon.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, 2131427772);
        if (actionButton != null) {
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131429139);
            if (icon != null) {
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131431644);
                if (title != null) {
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, 2131431648);
                    if (subtitle != null) {
                        // The cast throws ClassCastException if rootView is not a
                        // ConstraintLayout.
                        return new ButtonRowBinding3((ConstraintLayout) rootView, actionButton, icon, title, subtitle);
                    } else {
                        id = 2131431648;
                    }
                } else {
                    id = 2131431644;
                }
            } else {
                id = 2131429139;
            }
        } else {
            id = 2131427772;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
