package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A site that lets the app run only on verified devices (allowAppOnDevice false, device
 * verification on) refuses the log-in here, where no device passes the check: the app says so and
 * closes the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceVerificationTest extends LoginScreenTestBase {

    @Test
    public void aSiteThatVerifiesDevicesRefusesTheLogIn() throws Exception {
        open(seedWithSite("allowAppOnDevice", "false", "gcpNumber", "421337", "isDeviceVerifyEnabled", true));
        enterSite();
        waitFor(() -> messageShown() != null);
        Dialog dialog = messageShown();
        assertNotNull(dialog);
        assertEquals("This device could not be verified for your site, so you cannot sign in.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
