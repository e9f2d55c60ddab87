package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A user who has not accepted the site's terms of use (dave in the seed) is asked at log-in: a
 * decline opens the site's denial page and ends the session; back in the app, the next log-in asks
 * again and an accept opens SPCActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TermsOfUseTest extends LoginScreenTestBase {

    @Test
    public void declineEndsTheLogInAndAcceptOpensTheMainScreen() throws Exception {
        open("stubs/server/seed.json");
        assertNull(logIn("dave", "dave-pass1"));
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent denial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, denial.getAction());
        assertEquals("https://localhost/terms-declined", denial.getDataString());

        // The user comes back to the app from the denial page and logs in again.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.customer_name) != null);
        assertNull(logIn("dave", "dave-pass1"));
        ((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }
}
