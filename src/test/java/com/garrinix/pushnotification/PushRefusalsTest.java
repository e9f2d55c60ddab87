/*
 * Seeds a copy of the server data with a push-device limit of 2, logs alice in with it and creates
 * the main screen. It then hands the service a new token, which the server refuses. Once
 * registration ends, neither the secure prefs nor the server's device list holds the token. After
 * logout, a further push produces no notification.
 */
package com.garrinix.pushnotification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.DeviceInfoUtils;
import com.garrinix.util.SecurePrefs;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A token the server refuses (the user has registered the most devices allowed) is not kept, and
 * once the user has logged out a push is not shown.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushRefusalsTest extends PushTestBase {

    @Test
    public void aRefusedTokenIsNotKeptAndNoPushIsShownAfterLogout() throws Exception {
        File copy = File.createTempFile("seed", ".json", new File("target"));
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8));
        // Writing to a temporary copy under target leaves stubs/server/seed.json itself unchanged
        // for other tests.
        seed.getJSONObject("pushDevices").put("limit", 2);
        Files.write(copy.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, logInWithPush(copy.getPath())).create().get();

        service.onNewToken("fcm-alice-new");
        // registrationInProgress is polled so the checks run only after the refused registration
        // has fully ended.
        waitFor(() -> !DeviceInfoUtils.registrationInProgress);
        assertNull(SecurePrefs.getInstance().getString("FCM_TOKEN"));
        assertFalse(serverDevices("alice", "alice-pass1").contains("fcm-alice-new"));

        main.logout(false);
        // Waiting until the activity is finishing lets logout complete before the push is
        // received.
        waitFor(main::isFinishing);
        receive("title", "Registration confirmed", "body", "You are registered for Effective feedback.",
                "eventId", "nevnt000000000001010", "srcObjId", "class000000000007201", "id", "regdw000000000007001");
        assertTrue(notifications().isEmpty());
    }
}
