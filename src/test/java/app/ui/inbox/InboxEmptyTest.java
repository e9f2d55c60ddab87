/*
 * Opens the inbox under a different account, waits for the empty-inbox message, and checks that an
 * item the other inbox tests list is absent, so the message is not shown beside items.
 */
package app.ui.inbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user with nothing in the inbox sees that there are no messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InboxEmptyTest extends InboxTestBase {

    @Test
    public void anEmptyInboxSaysSo() throws Exception {
        // This account and password replace the ones openInbox uses with no arguments.
        Fragment inbox = openInbox("sam", "sam-admin1");
        waitFor(() -> shows(inbox.getView(), "No messages"));
        assertTrue(shows(inbox.getView(), "No messages"));
        assertFalse(shows(inbox.getView(), "Android guild"));
    }
}
