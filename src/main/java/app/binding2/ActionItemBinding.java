/*
 * Gives typed access to a button, an icon and two text views inside a ConstraintLayout row.
 * inflate builds the view tree and passes it to bind. bind finds each child by id in a fixed order
 * and creates the binding only when all four are present; otherwise it throws an exception naming
 * the first id that was missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final Button button;
    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActionItemBinding(ConstraintLayout rootView, Button button
            , ImageView icon
            , TextView title
            , TextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }


    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added afterwards, so root is the
        // inflated view itself, which bind then casts. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(2131624281, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ActionItemBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so it names the view that failed. For example, if the
        // button is found but the icon is not, id still holds the icon's id when control falls
        // through to the throw.
        id = 2131427774;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131427774);
        if (button != null) {
            id = 2131429140;
            ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131429140);
            if (icon != null) {
                id = 2131431645;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431645);
                if (title != null) {
                    id = 2131431648;
                    TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131431648);
                    if(subtitle != null) {
                        // The root is cast to ConstraintLayout, so binding a root of any other
                        // type throws ClassCastException.
                        return new ActionItemBinding((ConstraintLayout) rootView, button, icon, title, subtitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
