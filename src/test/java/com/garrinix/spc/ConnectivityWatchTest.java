/*
 * Starts the main screen after a log-in, then sends connectivity broadcasts by hand, first a lost
 * Wi-Fi network and then the same network connected, and checks the main screen's message after
 * each. broadcast keeps the ConnectivityManager's active network in step with the state and also
 * attaches the NetworkInfo as the networkInfo extra, so code that reads either one sees the same
 * state. The log-in screens are destroyed first, so only the main screen is left to react.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The device's connectivity broadcasts reach the main screen: the network lost, then back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConnectivityWatchTest extends LoginScreenTestBase {

    @Test
    public void aLostNetworkAndItsReturnAreShown() throws Exception {
        open("stubs/server/seed.json");
        // Picasso's content provider is not started on its own in a Robolectric test, so it is set
        // up here before the main screen loads pictures.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // logIn returns the intent that starts the main screen, which is used below to build the
        // activity.
        android.content.Intent next = logIn("alice", "alice-pass1");
        // The closed log-in screens are gone, as on a device (each screen watches while it lives).
        firstStart.pause().stop().destroy();
        controller.pause().stop().destroy();
        // setup takes the activity through create, start and resume before any broadcast is sent.
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, next).setup().get();
        broadcast(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        // The shows helper from AdminSectionTest searches the whole window for the text.
        assertTrue(AdminSectionTest.shows(main.getWindow().getDecorView(), "The network connection was lost."));
        broadcast(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        assertTrue(AdminSectionTest.shows(main.getWindow().getDecorView(), "Back online"));
    }

    private static void broadcast(NetworkInfo.DetailedState detail, NetworkInfo.State state) {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The arguments build a Wi-Fi network with subtype 0 that is marked available, in the
        // given state.
        NetworkInfo info = ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state);
        // The device's one network: lost, the device has no active network; back, it is the active one.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // DISCONNECTED sets no active network (null), and CONNECTED makes this info the active
        // one.
        Shadows.shadowOf(network).setActiveNetworkInfo(state == NetworkInfo.State.CONNECTED ? info : null);
        change.putExtra("networkInfo", info);
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        // Runs the receivers' posted work on the main looper, so the assertion right after sees
        // the result.
        ShadowLooper.idleMainLooper();
    }
}
