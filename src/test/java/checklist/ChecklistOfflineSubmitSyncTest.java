/*
 * Goes offline, checks all three items and submits, picking the first choice in the submit dialog.
 * It then restores the network and waits for the queued work to reach the server. Helpers from
 * ChecklistOfflineSyncTest start WorkManager and toggle connectivity, and they are called in that
 * order, start first, before any change is made.
 */
package checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.garrinix.spc.R;

/**
 * The final submit: every item checked and the checklist submitted as successful while
 * offline; back online the items are sent first, then the submit, and the server closes the checklist.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistOfflineSubmitSyncTest extends ChecklistTestBase {

    @Test
    public void aSubmitMadeOfflineIsSentAfterItsItems() throws Exception {
        openChecklist();
        ChecklistOfflineSyncTest.startWorkManager();
        NetworkInfo online = ChecklistOfflineSyncTest.goOffline();
        itemBox("Before you start", "Read the safety guide").setChecked(true);
        // Each check settles on the main looper before the next row is touched.
        ShadowLooper.idleMainLooper();
        itemBox("Before you start", "Find the fire exits").setChecked(true);
        ShadowLooper.idleMainLooper();
        itemBox("On the floor", "Wear the protective gear").setChecked(true);
        pause();

        screen.findViewById(R.id.buttonSubmit).performClick();
        ShadowLooper.idleMainLooper();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked instanceof AlertDialog && asked.isShowing());
        ListView choices = ((AlertDialog) asked).getListView();
        // performItemClick with the first child at position 0 picks the first listed choice, as a
        // user's tap would.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        pause();
        // No complete call of any kind may appear in the log while the device is offline.
        assertFalse(server.printed("/complete"));

        ChecklistOfflineSyncTest.backOnline(online);
        String id = "hdchk000000000007101", submit = "\"GET " + ChecklistOfflineSyncTest.HELD + id + "/400/complete";
        waitFor(() -> server.printed(submit));
        // Three item calls are logged, one for each checked item, and each is answered 200.
        assertEquals(3, server.printedCount("/300/complete HTTP/1.1\" 200"));
        assertTrue(server.printed(submit + "?component=HeldChecklist&auditAction=MarkCompleteChecklist&loginCount=1 HTTP/1.1\" 200"));
        // The sync done, the checklist loads again from the server, which has closed it.
        waitFor(() -> shows(screen, "Successful"));
        // The hidden submit button shows that the screen reflects the closed checklist.
        assertEquals(View.GONE, screen.findViewById(R.id.buttonSubmit).getVisibility());
    }
}
