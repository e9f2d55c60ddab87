/*
 * Opens the inbox and checks it lists a pending item but not an unread message, then walks from
 * that item's text up to its ListView row and requires the row's name and date to be readable. It
 * presses the All tab, waits for both unread items, taps one and waits for the message fragment in
 * the container showing the sender, then checks the server printed the action request for that
 * item.
 */
package app.ui.inbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import app.inbox.InboxMessageFragment;

/** The inbox opens on the pending requests, each row's sender and date readable; All lists the unread items; a message opens its thread and is read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InboxTest extends InboxTestBase {

    @Test
    public void theInboxListsTheUsersItemsAndOpensAMessage() throws Exception {
        Fragment inbox = openInbox();
        waitFor(() -> shows(inbox.getView(), "Android guild"));
        assertTrue(shows(inbox.getView(), "Android guild"));
        assertFalse(shows(inbox.getView(), "Lunch on Friday?"));
        View row = Drawn.text(inbox.getView(), "Android guild");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        TextView name = row.findViewById(R.id.name), date = row.findViewById(R.id.date);
        // Each view is checked against its own width less 2 pixels.
        assertTrue(Drawn.readable(name, name.getWidth() - 2) && Drawn.readable(date, date.getWidth() - 2));
        press(inbox.getView().findViewById(R.id.tab_all));
        waitFor(() -> shows(inbox.getView(), "Lunch on Friday?") && shows(inbox.getView(), "Book club"));
        assertTrue(shows(inbox.getView(), "Book club"));
        tapRow(inbox.getView(), "Lunch on Friday?");
        // Both the fragment and the sender text are awaited, so the check does not pass while the
        // thread's content is still loading.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxMessageFragment
                && shows(main, "Bob Lee"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxMessageFragment);
        assertTrue(shows(main, "Bob Lee"));
        // The action request for the opened item is the server-side sign that the message was
        // marked read.
        assertTrue(server.printed("POST /Saba/api/inbox/alert000000000008001/action/"));
    }
}
