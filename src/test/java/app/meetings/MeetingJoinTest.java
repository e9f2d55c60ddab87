/*
 * Logs alice in, opens the meetings page through menu item 25, declines the first dialog and opens
 * the Quarterly planning entry. Join is then pressed twice. The first press comes while the shadow
 * package manager has no meeting app, and must raise an install prompt and start no activity. The
 * second press comes after a PackageInfo for the meeting app has been installed, and must start an
 * activity in that package with the meeting's link as its data.
 */
package app.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** A meeting opened from the upcoming list joins through the meeting app; without it the app asks to install it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MeetingJoinTest extends LoginScreenTestBase {

    @Test
    public void joinsTheMeetingOnceTheMeetingAppIsThere() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(25));
        ShadowLooper.idleMainLooper();
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shows(main, "Quarterly planning"));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "Quarterly planning", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText returns the text view itself, not the row. The loop below climbs its
        // parents until it reaches the view whose tag is a CatalogEntry, which is the row that
        // takes the click.
        View row = found.get(0);
        while (!(row.getTag() instanceof app.model2.CatalogEntry)) row = (View) row.getParent();
        row.performClick();
        // The join button may exist before the detail screen shows, so the wait requires it both
        // found and shown.
        waitFor(() -> main.findViewById(R.id.button_join) != null && main.findViewById(R.id.button_join).isShown());
        assertEquals("Quarterly planning", ((TextView) main.findViewById(R.id.text_sku)).getText().toString());
        // Alice hosts it; her device has no meeting app yet: she is asked to install it.
        main.findViewById(R.id.button_join).performClick();
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Install application to launch meeting"));
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining the install prompt must leave no started activity queued. Peek only looks, so
        // it leaves the queue as it is.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
        PackageInfo meetingApp = new PackageInfo();
        meetingApp.packageName = "com.garrinix.sabameeting";
        // Registering the package with the shadow PackageManager is the only change between the
        // two presses of Join.
        shadowOf(main.getPackageManager()).installPackage(meetingApp);
        main.findViewById(R.id.button_join).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Unlike the peek in the wait above, getNextStartedActivity takes the intent off the
        // queue.
        Intent meeting = shadowOf(main).getNextStartedActivity();
        assertEquals("com.garrinix.sabameeting", meeting.getComponent().getPackageName());
        assertEquals("https://127.0.0.1/stub-meetings/evnt0000000000001001", meeting.getDataString());
    }
}
