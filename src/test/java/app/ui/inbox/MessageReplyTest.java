/*
 * Alice opens a private message from the All tab of her inbox, goes on to its reply form, sends a
 * text and checks the thread afterwards. Each step waits on the fragment in fragment_container or
 * on a shown view before acting. The same inbox fragment is used again after the form closes, to
 * open the message a second time.
 */
package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.message.PostMessageFragment;

/** A private message's thread answers with Reply: the reply is sent and the thread shows it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageReplyTest extends InboxTestBase {

    @Test
    public void aReplyIsSentAndShownInTheThread() throws Exception {
        Fragment inbox = openInbox();
        // The message is listed under the All tab, so that tab is selected before its subject is
        // looked for.
        inbox.getView().findViewById(R.id.tab_all).performClick();
        waitFor(() -> shows(inbox.getView(), "Lunch on Friday?"));
        tapRow(inbox.getView(), "Lunch on Friday?");
        // details_btn may not exist yet, so the null check comes before isShown to keep the lambda
        // from throwing.
        waitFor(() -> main.findViewById(R.id.details_btn) != null && main.findViewById(R.id.details_btn).isShown());
        main.findViewById(R.id.details_btn).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PostMessageFragment);
        View form = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertTrue(shows(form, "Bob Lee"));
        ((EditText) form.findViewById(R.id.txtMessage)).setText("Friday works for me.");
        form.findViewById(R.id.butSend).performClick();
        // The form leaving fragment_container marks the send as done, and the server check follows
        // it.
        waitFor(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PostMessageFragment));
        assertTrue(server.printed("POST /Saba/api/message/reply"));
        // The message opened again reads its thread with the reply, by the user.
        tapRow(inbox.getView(), "Lunch on Friday?");
        // "You" in the notification list marks the reply as written by the signed-in user.
        waitFor(() -> shows(main.findViewById(R.id.notification_list), "You"));
        assertTrue(shows(main.findViewById(R.id.notification_list), "You"));
    }
}
