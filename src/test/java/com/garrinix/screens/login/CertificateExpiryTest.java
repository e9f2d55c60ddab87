/*
 * Writes a copy of the seed in which certificates are valid for zero seconds, then logs alice in.
 * It checks that the last answer was 401 and that the session-expired dialog shows. Its neutral
 * button must start LoginActivity and clear the stored certificate.
 */
package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.util.SecurePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A request made after the log-in certificate has expired returns to log-in: the stand-in issues
 * certificates that expire at once, so the post-login sync is answered 401 with errorCode 123.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CertificateExpiryTest extends LoginScreenTestBase {

    @Test
    public void aRequestAfterTheCertificateExpiresReturnsToLogIn() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        Path shortLived = Paths.get("target/seed-certificate-expired.json");
        // String.replace needs the exact text, spaces included. If the seed is formatted
        // differently, nothing is replaced and the 1800-second validity stays.
        Files.write(shortLived, seed.replace("\"certificateValiditySeconds\": 1800", "\"certificateValiditySeconds\": 0")
                .getBytes(StandardCharsets.UTF_8));
        open(shortLived.toString());

        // The returned Intent is not used; the outcome is read from the server and the dialog.
        logIn("alice", "alice-pass1");
        assertEquals(401, server.lastStatus());
        // messageShown gives null for a progress dialog or one no longer showing, so assertNotNull
        // catches both cases.
        AlertDialog expired = (AlertDialog) messageShown();
        assertNotNull(expired);
        assertEquals(activity.getString(R.string.session_expired),
                ((TextView) expired.findViewById(android.R.id.message)).getText().toString());
        expired.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Runs the click's queued work so that the next activity has been started before it is
        // read.
        ShadowLooper.idleMainLooper();
        // If nothing was started this is null, and the next line fails with a
        // NullPointerException.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(SecurePrefs.getInstance().getString("SabaCertificate"));
    }
}
