/*
 * Gives an impression while the device looks offline and checks for the will-send-when-online
 * message. It then restores the network and runs the sync service's work by hand. Connectivity is
 * faked through Robolectric's ConnectivityManager shadow by clearing the active NetworkInfo, then
 * putting back the one saved at the start. The test waits for the sync notification to report one
 * of one, then refreshes the impression tabs and looks for the text in the second child fragment.
 */
package com.garrinix.spc.listeners;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.impression.ImpressionGiveTest;
import com.garrinix.screens.impression.ImpressionTestBase;
import com.garrinix.screens.impression.ui.ImpressionTabsFragment;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** An impression given offline is kept on the device, and the sync service sends it once the device is back online. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OfflineImpressionSyncTest extends ImpressionTestBase {

    @Test
    public void sendsImpressionGivenOffline() throws Exception {
        SPCActivity main = openImpressions("alice", "alice-pass1");
        waitFor(() -> shows(main, "Team player"));
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept here so that the same object can be restored after the
        // offline step.
        NetworkInfo online = network.getActiveNetworkInfo();
        ImpressionGiveTest.fill(main, "Dav", "Thanks for covering my shift.");
        // A null active network makes the device look offline, so the send that follows is kept on
        // the device instead of posted.
        shadowOf(network).setActiveNetworkInfo(null);
        main.findViewById(R.id.assessment_toolbar2_subtitle).performClick();
        waitFor(() -> shows(main, main.getString(R.string.will_send_when_online)));

        shadowOf(network).setActiveNetworkInfo(online);
        OfflineImpressionSyncService sync = Robolectric.setupService(OfflineImpressionSyncService.class);
        Thread work = new Thread(() -> sync.onHandleWork(new Intent())); // a JobIntentService works off the main thread
        work.start();
        // join blocks until onHandleWork returns, so the notification checks below run after the
        // sync work has finished.
        work.join();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification says so once the server has answered the post.
        waitFor(() -> shadowOf(notifications).getNotification(521153) != null);
        Notification done = shadowOf(notifications).getNotification(521153);
        assertTrue(String.valueOf(done.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("1 of 1"));
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        ((ImpressionTabsFragment) tabs).refreshImpressionList();
        // The second child fragment of the tabs is where the sent impression is expected once the
        // refresh above has reloaded the list.
        View sent = tabs.getChildFragmentManager().getFragments().get(1).getView();
        waitFor(() -> shows(sent, "Thanks for covering my shift."));
        assertTrue(shows(sent, "Thanks for covering my shift."));
    }
}
