package checklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.garrinix.spc.R;

/**
 * An item checked, an item rated and the overall comment written while the device is
 * offline are kept on it; back online, the checklist's sync workers send them and the server
 * stores them (the checklist then reads as the server holds it).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistOfflineSyncTest extends ChecklistTestBase {
    static final String HELD = "/Nimbus/api/common/heldchecklist/";

    @Test
    public void changesMadeOfflineAreSentBackOnline() throws Exception {
        openChecklist();
        startWorkManager();
        NetworkInfo online = goOffline();

        itemBox("Before you start", "Find the fire exits").setChecked(true);
        ShadowLooper.idleMainLooper();
        RecyclerView circles = itemRow("Before you start", "Read the safety guide").findViewById(R.id.recycleViewChecklistRating);
        circles.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        View footer = screen.findViewById(R.id.footerLayout);
        EditText field = footer.findViewById(R.id.checklistDetailEditText);
        field.setText("Walked it without the network.");
        footer.findViewById(R.id.buttonPostOverallComment).performClick();
        waitFor(() -> field.getText().length() == 0 && shows(footer, "Walked it without the network."));
        pause();
        assertFalse(server.printed("PUT " + HELD) || server.printed("POST " + HELD));
        assertTrue(itemBox("Before you start", "Find the fire exits").isChecked());

        backOnline(online);
        String id = "hdchk000000000007101";
        waitFor(() -> server.printed("\"PUT " + HELD + id + "/hditm000000000007122/300/complete HTTP/1.1\" 200")
                && server.printed("\"PUT " + HELD + "rate/" + id + "/hditm000000000007121/rtlvl000000000000002 HTTP/1.1\" 200")
                && server.printed("\"POST " + HELD + id + "/comment HTTP/1.1\" 200"));
        // The sync done, the checklist loads again from the server, which has it in progress.
        waitFor(() -> shows(screen, "In progress") && shows(screen, "1/3 items evaluated"));
        assertTrue(shows(itemRow("Before you start", "Read the safety guide"), "Confident"));
        assertTrue(shows(footer, "Walked it without the network."));
    }

    /** The app's start-up provider (the manifest's, as a device runs it at the process start): WorkManager among them. */
    static void startWorkManager() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.garrinix.spc.androidx-startup");
    }

    /** The device loses its network (no broadcast: the app reads the connectivity service); returns what it had. */
    static NetworkInfo goOffline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        return online;
    }

    /** The network is back, and the device broadcasts it. */
    static void backOnline(NetworkInfo online) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(online);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        change.putExtra("networkInfo", ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        ShadowLooper.idleMainLooper();
    }
}
