package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.garrinix.spc.SPCActivity;
import com.garrinix.util.SecurePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Logout from the main screen (SPCViewModel.logout) ends the server session and returns to log-in.
 * The main screen is only created: its start shows the dashboard, whose layout
 * (fragment_dashboard_rebuild) still holds plain views where its binding casts an app bar.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutTest extends LoginScreenTestBase {

    @Test
    public void logoutReturnsToLogIn() throws Exception {
        open("stubs/server/seed.json");
        Intent next = logIn("alice", "alice-pass1");
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, next).create().get();
        main.logout(false);
        waitFor(main::isFinishing);
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(SecurePrefs.getInstance().getString("SabaCertificate"));
        // The server ended the session (DELETE /login/logout answered 200).
        assertEquals(200, server.lastStatus());
    }
}
