/*
 * Drives one Robolectric scenario from start to end. It opens the main activity as a logged-in
 * user, goes through the settings menu and the confirm dialog, and then checks four things: that
 * the activity finishes, which intent it starts next, that the stored certificate is gone, and
 * what the stub server logged. Finally it builds the log-in activity from that intent.
 */
package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.garrinix.util.SecurePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logout the user's way: Settings (page 14 of the main screen's menu) → Logout → Log out ends the server session
 * (DELETE /login/logout) and returns to the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutTest extends LoginScreenTestBase {

    @Test
    public void logoutReturnsToLogIn() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // The assertion fails if the activity does not handle the menu item.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(14));
        // The null check comes first because the settings page may not be there yet, and isShown
        // on a null view would throw.
        waitFor(() -> main.findViewById(R.id.logout_settings_title) != null && main.findViewById(R.id.logout_settings_title).isShown());
        main.findViewById(R.id.logout_settings_title).performClick();
        // getLatestDialog is the dialog shown most recently, so the click above must open the
        // confirm dialog before this line runs.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "Are you sure you want to log out?"));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor polls until the activity is finishing, instead of guessing a delay.
        waitFor(main::isFinishing);
        // getNextStartedActivity also removes the intent from the shadow's queue, while
        // peekNextStartedActivity does not.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SecurePrefs.getInstance().getString("SabaCertificate"));
        // The server ended the session (DELETE /login/logout answered 200).
        assertTrue(server.printed("DELETE /Saba/api/login/logout"));
        assertEquals(200, server.lastStatus());
        // The log-in screen asks for the site again.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The site field must be visible, not merely present, to show that the form starts again
        // at the site step.
        waitFor(() -> login.findViewById(R.id.customer_name) != null && login.findViewById(R.id.customer_name).getVisibility() == View.VISIBLE);
    }
}
