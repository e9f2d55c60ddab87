/*
 * Fills the views of one session row from a SessionBean. setSession stores the bean, sets a dirty
 * bit and schedules a rebind. executeBindings, run later by the framework, clears the flags and
 * copies the title, date, time range, room and action button visibility from the bean. The
 * constructor calls invalidateAll so that one pass runs before any session is set. setVariable
 * accepts nothing, so setSession is the only way in.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;

import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean;
import com.google.android.material.button.MaterialButton;

/**
 * Binds session_item, a session row of the instructor's class detail (SessionListAdapter): its
 * title, date, hours and room; the action button shows for a virtual session the instructor leads.
 * The adapter itself writes the attendance count into subtitle.
 */
public class SessionItemBindingImpl extends SessionItemBinding {

    /**
     * Starts with all bits set, so hasPendingBindings reports work before the constructor's
     * invalidateAll. Bit 0x1 marks a new session and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public SessionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 11 slots of tagged views for the private
        // constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private SessionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 10 are cast in the order the parent constructor takes its view parameters.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (Barrier) bindings[3],
                (MaterialButton) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // Clears the tags mapBindings used to find each view, so they do not stay on the views.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        // Queues the first pass.
        invalidateAll();
    }

    @Override
    public void setSession(SessionBean session) {
        this.session = session;
        // The flags are read and written only under this lock, so a set and a pass running at once
        // cannot lose a bit.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        SessionBean item = session;
        // A null session leaves every view showing what it held before.
        if (item == null) return;
        title.setText(item.getTitle());
        date.setText(item.getStartDate().getDateInUserTimeZone());
        // Example: start "09:00", end "10:30" and a duration string "1h 30m" give "09:00 - 10:30
        // (1h 30m)".
        duration.setText(item.getStartTime() + " - " + item.getEndTime() + " (" + item.getDurationString() + ")");
        location.setText(item.getRoomLabel());
        // Only a true value shows the button. False, or a null Boolean, gives GONE, which also
        // removes the button's space from the layout.
        actionButton.setVisibility(Boolean.TRUE.equals(item.isLeadAction()) ? View.VISIBLE : View.GONE);
    }
}
