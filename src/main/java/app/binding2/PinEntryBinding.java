/*
 * Holds direct references to the views of a PIN entry layout, looked up by id. inflate creates the
 * layout and delegates to bind, which checks each required child in turn and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinix.util.Pinview;

public final class PinEntryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button confirmButton;
    public final Pinview pinView;
    public final TextView messageText;
    public final TextView hintText;
    public final TextView errorText;

    private PinEntryBinding(ConstraintLayout rootView, Button confirmButton, Pinview pinView,
                            TextView messageText, TextView hintText, TextView errorText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.pinView = pinView;
        this.messageText = messageText;
        this.hintText = hintText;
        this.errorText = errorText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view is inflated unattached and added only when attachToParent is true, so parent must
     * be non-null in that case.
     */
    public static PinEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.msg_pin_entry, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PinEntryBinding bind(View view) {
        // id always holds the last id looked up, so after a failed lookup it names the missing
        // view in the exception.
        int id;
        id = R.id.save_button;
        Button saveButton = ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            id = R.id.msg_input;
            Pinview pinView = ViewBindings.findChildViewById(view, id);
            if (pinView != null) {
                id = R.id.msg_title;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.msg_body;
                    TextView bodyText = ViewBindings.findChildViewById(view, id);
                    if (bodyText != null) {
                        id = R.id.error_message;
                        TextView errorText = ViewBindings.findChildViewById(view, id);
                        if (errorText != null) {
                            // The root is cast to ConstraintLayout, so any other root type throws
                            // ClassCastException; the found views land in differently named
                            // fields, for example msg_title in messageText.
                            return new PinEntryBinding((ConstraintLayout) view, saveButton, pinView, titleText, bodyText, errorText);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
