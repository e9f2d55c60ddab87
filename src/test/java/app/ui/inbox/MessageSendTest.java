package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.message.PostMessageFragment;
import attachments.PersonPickerFragment;

/** On a tablet (whose inbox has the New message menu), a new message to a person found by name is sent and stored. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
public class MessageSendTest extends InboxTestBase {

    /** The view of the open screen of the type, or null. */
    private View screen(Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return f.getView();
        return null;
    }

    @Test
    public void aNewMessageIsSent() throws Exception {
        openInbox();
        // The inbox opens the form on its menu item, then hands the item on (it reports it unhandled).
        Shadows.shadowOf(main).clickMenuItem(R.id.action_new_message);
        waitFor(() -> screen(PostMessageFragment.class) != null);
        screen(PostMessageFragment.class).findViewById(R.id.butAddRecipient).performClick();
        waitFor(() -> screen(PersonPickerFragment.class) != null);
        View people = screen(PersonPickerFragment.class);
        ((EditText) people.findViewById(R.id.et_person_search)).setText("Bob L");
        waitFor(() -> shows(people, "Bob Lee"));
        ListView found = people.findViewById(R.id.lv_search_list);
        found.performItemClick(found.getChildAt(0), 0, 0);
        // A tablet's picker is done from its menu.
        Shadows.shadowOf(main).clickMenuItem(R.id.action_done);
        waitFor(() -> screen(PostMessageFragment.class) != null && shows(screen(PostMessageFragment.class), "Bob Lee"));
        View form = screen(PostMessageFragment.class);
        ((EditText) form.findViewById(R.id.txtMessage)).setText("Can we move the review to Monday?");
        form.findViewById(R.id.butSend).performClick();
        waitFor(() -> screen(PostMessageFragment.class) == null);
        assertTrue(server.printed("\"POST /Saba/api/message/send HTTP/1.1\" 200"));
    }
}
