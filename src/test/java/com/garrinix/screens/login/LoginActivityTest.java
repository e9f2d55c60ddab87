package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.SecurePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Log-in through the launcher against the stand-in server, as a user types it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginActivityTest extends LoginScreenTestBase {

    @Test
    public void logsInAndOpensTheMainScreen() throws Exception {
        open("stubs/server/seed.json");
        Intent next = logIn("alice", "alice-pass1");
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The certificate the server issued is kept for the requests that follow.
        assertNotNull(SecurePrefs.getInstance().getString("SabaCertificate"));
    }
}
