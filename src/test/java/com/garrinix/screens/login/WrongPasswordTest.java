/*
 * Submits a wrong password and reads the error dialog's text from the standard message view. It
 * then checks that the log-in activity is not finishing.
 */
package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A wrong password shows the server's error and stays on the log-in screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WrongPasswordTest extends LoginScreenTestBase {

    @Test
    public void wrongPasswordShowsTheServersErrorAndStays() throws Exception {
        open("stubs/server/seed.json");
        assertNull(logIn("alice", "wrong"));
        Dialog dialog = messageShown();
        assertNotNull(dialog);
        // The text must match the server's error word for word, so any change to the stub's
        // message makes this assertion fail.
        assertEquals("Invalid user name or password.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An activity that is not finishing means the app did not navigate away from the log-in
        // screen.
        assertFalse(activity.isFinishing());
    }
}
