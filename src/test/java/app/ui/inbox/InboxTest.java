package app.ui.inbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.inbox.InboxMessageFragment;

/** The inbox opens on the pending requests; All lists the unread items; a message opens its thread and is read. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InboxTest extends InboxTestBase {

    @Test
    public void theInboxListsTheUsersItemsAndOpensAMessage() throws Exception {
        Fragment inbox = openInbox();
        waitFor(() -> shows(inbox.getView(), "Android guild"));
        assertTrue(shows(inbox.getView(), "Android guild"));
        assertFalse(shows(inbox.getView(), "Lunch on Friday?"));
        inbox.getView().findViewById(R.id.tab_all).performClick();
        waitFor(() -> shows(inbox.getView(), "Lunch on Friday?") && shows(inbox.getView(), "Book club"));
        assertTrue(shows(inbox.getView(), "Book club"));
        tapRow(inbox.getView(), "Lunch on Friday?");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxMessageFragment
                && shows(main, "Bob Lee"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InboxMessageFragment);
        assertTrue(shows(main, "Bob Lee"));
        assertTrue(server.printed("POST /Saba/api/inbox/alert000000000008001/action/"));
    }
}
