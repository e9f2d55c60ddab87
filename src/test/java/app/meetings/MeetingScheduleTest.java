/*
 * Opens the meetings page as alice and then its create form. Saving with no name must raise a
 * prompt. Bob is then added through the person search, and a named save must list the new meeting
 * beside the existing one. screen finds the shown view of a fragment of a given class. Two classes
 * share the name PersonPickerFragment: the form's class comes from app.datetime and the search's
 * from attachments. Drawn checks that the title, the save icon and the role labels are drawn whole
 * and not over one another.
 */
package app.meetings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.datetime.PersonPickerFragment;
import com.garrinix.screens.login.Drawn;

/** Meetings' create button schedules a web meeting with a person found by name; a nameless meeting is refused first. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MeetingScheduleTest extends LoginScreenTestBase {
    /**
     * Set at the start of the test, before any call to screen, which reads its fragment manager.
     */
    private SPCActivity main;

    /** The view of the open screen of the type, or null. */
    private View screen(Class<?> type) {
        // A fragment counts only if its view exists and is shown, so an attached but hidden one is
        // skipped. When several match, the first in getFragments order is returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return f.getView();
        return null;
    }

    @Test
    public void schedulesAMeetingWithBob() throws Exception {
        main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(25));
        ShadowLooper.idleMainLooper();
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        main.findViewById(R.id.fragment_notification_create_meeting).performClick();
        waitFor(() -> screen(PersonPickerFragment.class) != null);
        View form = screen(PersonPickerFragment.class);
        // The form's title shows whole, beside its icons.
        assertTrue(Drawn.whole(form.findViewById(R.id.title_text)));
        assertFalse(Drawn.overlap(form.findViewById(R.id.title_text), form.findViewById(R.id.meetingsave)));
        // Saved without a name: the form asks for one.
        form.findViewById(R.id.meetingsave).performClick();
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Enter a name for the meeting."));
        messageShown().dismiss();
        form.findViewById(R.id.personLayout).performClick();
        // This is the search screen's class, qualified by its package, not the form's class
        // imported above.
        waitFor(() -> screen(attachments.PersonPickerFragment.class) != null);
        View people = screen(attachments.PersonPickerFragment.class);
        ((EditText) people.findViewById(R.id.et_person_search)).setText("Bob L");
        waitFor(() -> shows(people, "Bob Lee"));
        ListView found = people.findViewById(R.id.lv_search_list);
        // Clicks the list's first child row, which is the first result for the typed text Bob L.
        found.performItemClick(found.getChildAt(0), 0, 0);
        people.findViewById(R.id.ib_help_btn).performClick();
        // Idling the main looper for one second lets delayed work from the click run before the
        // invited list is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The people go below the form's header: the list scrolls to the last.
        ListView invited = (ListView) ((ViewGroup) form.findViewById(R.id.list_container)).getChildAt(0);
        // Selecting count minus one scrolls the last row into the laid-out children, so shows can
        // find Bob there.
        invited.setSelection(invited.getCount() - 1);
        ShadowLooper.idleMainLooper();
        assertTrue(shows(invited, "Bob Lee"));
        // A person's roles read whole in the narrow panel.
        assertTrue(Drawn.shownWhole(invited, "Presenter"));
        ((EditText) form.findViewById(R.id.name_input_id)).setText("Team sync");
        form.findViewById(R.id.meetingsave).performClick();
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Meeting saved"));
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The meetings list must show the new Team sync and still show the earlier Quarterly
        // planning.
        waitFor(() -> shows(main, "Team sync"));
        assertTrue(shows(main, "Quarterly planning"));
    }
}
