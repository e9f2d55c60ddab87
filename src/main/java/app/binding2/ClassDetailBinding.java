/*
 * Finds and holds the views of the class detail screen: four texts and two material buttons under
 * a FrameLayout root. inflate builds the layout without attaching it, adds it to the parent if
 * asked, then hands it to bind. bind looks up each view by id and returns the binding only when
 * all six are present. Otherwise it throws a NullPointerException that names the resource held in
 * id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for class_detail_fragment: the class's title, status, dates and description, and its
 * action button (register or drop), and a second one beside it (reject, when a manager decides a request).
 */
public final class ClassDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final MaterialButton actionButton;
    public final MaterialButton secondActionButton;

    private ClassDetailBinding(FrameLayout rootView, TextView titleText, TextView statusText,
                               TextView dateText, TextView descriptionText, MaterialButton actionButton,
                               MaterialButton secondActionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.secondActionButton = secondActionButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ClassDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.class_detail_fragment, parent, false);
        // The parent only lends layout params during inflation, and adding happens here, so a true
        // attachToParent needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ClassDetailBinding bind(View view) {
        // id tracks the lookup in progress so that the exception below can name it. Title, status
        // and date are checked one at a time, each nested inside the previous success.
        int id = R.id.class_detail_title;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.class_detail_status;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText != null) {
                id = R.id.class_detail_date;
                TextView dateText = ViewBindings.findChildViewById(view, id);
                if (dateText != null) {
                    id = R.id.class_detail_description;
                    TextView descriptionText = ViewBindings.findChildViewById(view, id);
                    // The description and both buttons are looked up first and then checked
                    // together in one condition.
                    MaterialButton actionButton = ViewBindings.findChildViewById(view, R.id.class_detail_action);
                    MaterialButton secondActionButton = ViewBindings.findChildViewById(view, R.id.class_detail_second_action);
                    if (descriptionText != null && actionButton != null && secondActionButton != null) {
                        // The cast assumes the bound view is itself the FrameLayout root, as
                        // inflate provides.
                        return new ClassDetailBinding((FrameLayout) view, titleText, statusText, dateText, descriptionText,
                                actionButton, secondActionButton);
                    }
                }
            }
        }
        // Reached when a lookup fails; getResourceName turns the numeric id into its resource name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
