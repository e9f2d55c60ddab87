/*
 * Holds the views of a session list row and one session variable. The constructor stores each view
 * argument in the field of the same name, whatever the declaration order.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;

public abstract class SessionItemBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final MaterialButton actionButton;
    public final TextView status;
    public final ImageView icon;
    public final TextView date;
    public final TextView duration;
    /**
     * Stays null until a subclass assigns it; getSession returns this field as it is.
     */
    protected SessionBean session;
    public final TextView subtitle;
    public final TextView title;
    public final TextView instructor;
    public final TextView location;

    /**
     * Parameter order differs from field order: title and subtitle come first, and location sits
     * between date and duration. Subclasses must follow this order, because the compiler cannot
     * catch two TextView arguments passed in swapped slots.
     */
    protected SessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView subtitle, Barrier barrier, MaterialButton actionButton, TextView status, ImageView icon, TextView date, TextView location, TextView duration, TextView instructor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.status = status;
        this.icon = icon;
        this.date = date;
        this.location = location;
        this.duration = duration;
        this.instructor = instructor;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setSession(SessionBean session);

    /**
     * Returns null when no session has been stored.
     */
    public SessionBean getSession() {
        return this.session;
    }
}
