package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

/**
 * At a site with single sign-on in the browser, the site step opens the site's sign-in page in the
 * browser; the browser signs alice in at the stand-in's identity provider and hands its callback,
 * which carries the certificate, back to the waiting LoginActivity, which opens SPCActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SingleSignOnTest extends LoginScreenTestBase {

    @Test
    public void theBrowsersCallbackLogsIn() throws Exception {
        open(seedWithSite("isSAMLEnabled", true, "SAMLAuthnType", "BASIC"));
        enterSite();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://" + server.site() + "?isMobile=true"));

        Intent callback = new Intent(Intent.ACTION_VIEW, Uri.parse(signInInBrowser("alice", "alice-pass1")));
        assertEquals(LoginActivity.class.getName(),
                activity.getPackageManager().resolveActivity(callback, 0).activityInfo.name);
        controller.pause().stop();
        controller.newIntent(callback).restart().start().resume();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }

    /** What the browser does: posts the user's sign-in to the site and gets the app's callback URL. */
    private String signInInBrowser(String user, String password) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + server.site() + "/Saba/api/login/sso").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"user\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
