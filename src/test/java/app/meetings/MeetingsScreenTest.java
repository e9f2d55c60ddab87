package app.meetings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Meetings (page 25 of the main screen's menu) list the user's upcoming meetings and recordings. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MeetingsScreenTest extends LoginScreenTestBase {

    @Test
    public void listsUpcomingMeetingsAndRecordings() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(25));
        ShadowLooper.idleMainLooper();
        Fragment meetings = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(meetings instanceof MeetingsFragment);
        // Calendar sync is off: the screen offers settings; the user goes on without.
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        View screen = meetings.getView();
        waitFor(() -> shows(screen, "Quarterly planning"));
        // The tabs, the header's month and New meeting read whole, none over another.
        for (String tab : new String[]{"All", "Calendar", "Meetings", "Recordings", "New meeting"}) {
            TextView shown = Drawn.text(screen, tab);
            assertTrue(tab, Drawn.seen(shown) && Drawn.whole(shown));
        }
        TextView month = screen.findViewById(R.id.fragment_notification_header_text2);
        assertTrue(Drawn.seen(month) && Drawn.whole(month));
        assertTrue(shows(screen, "01/01/2030"));
        // Bob's meeting without alice is not hers; the past one is among the recordings.
        assertFalse(shows(screen, "Design review"));
        assertFalse(shows(screen, "Onboarding session"));
        screen.findViewById(R.id.fragment_notification_tab_listview).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(screen, "Onboarding session"));
        assertFalse(shows(screen, "Quarterly planning"));
    }
}
