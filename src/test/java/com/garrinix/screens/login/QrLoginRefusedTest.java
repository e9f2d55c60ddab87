package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A code whose token the site does not know (already used, or not the site's) is refused: the app says so and
 * nothing opens; after the alert the scanner goes on, and the site's valid code then logs in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QrLoginRefusedTest extends LoginScreenTestBase {

    @Test
    public void anUnknownTokenIsRefusedThenAValidCodeLogsIn() throws Exception {
        open("stubs/server/seed.json");
        QrLoginTest.scan(this, "qr-used-before");
        waitFor(() -> messageShown() != null);
        Dialog alert = messageShown();
        assertTrue(shows(alert.getWindow().getDecorView(), activity.getString(R.string.generic_error)));
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());

        alert.dismiss();
        QrLoginTest.scan(this, "qr-7Hc2Lw9Q");
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }
}
