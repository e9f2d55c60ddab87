package com.garrinix.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.DeviceInfoUtils;
import com.garrinix.util.SecurePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The push token the device's messaging service hands the app is registered with the server, a new
 * token replaces it on the same registration, and logout drops it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTokenTest extends PushTestBase {

    @Test
    public void theTokenIsRegisteredRefreshedAndDroppedAtLogout() throws Exception {
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, logInWithPush()).create().get();
        SecurePrefs prefs = SecurePrefs.getInstance();
        service.onNewToken("fcm-alice-new");
        // The token is kept before the id the server gave it: wait for the registration's end.
        waitFor(() -> "fcm-alice-new".equals(prefs.getString("FCM_TOKEN")) && !DeviceInfoUtils.registrationInProgress);
        String id = prefs.getString("FCM_TOKEN_ID");
        assertTrue(serverDevices("alice", "alice-pass1").contains("\"token\": \"fcm-alice-new\""));

        service.onNewToken("fcm-alice-renewed");
        waitFor(() -> "fcm-alice-renewed".equals(prefs.getString("FCM_TOKEN")));
        assertEquals(id, prefs.getString("FCM_TOKEN_ID"));
        String devices = serverDevices("alice", "alice-pass1");
        assertTrue(devices.contains("\"token\": \"fcm-alice-renewed\"") && devices.contains(id));
        assertFalse(devices.contains("fcm-alice-new"));

        main.logout(false);
        waitFor(main::isFinishing);
        assertFalse(serverDevices("alice", "alice-pass1").contains("fcm-alice-renewed"));
    }
}
