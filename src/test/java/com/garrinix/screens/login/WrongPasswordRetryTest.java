/*
 * Fails one log-in, clicks the error dialog's positive button and waits until no message is left.
 * It then types both fields and submits. The started intent is used to build SPCActivity directly,
 * and the test checks its dashboard fragment and a course title shown on it.
 */
package com.garrinix.screens.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** A wrong password, its message dismissed, then the right one: the user lands on the dashboard as at a first try. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WrongPasswordRetryTest extends LoginScreenTestBase {

    @Test
    public void theRightPasswordAfterAWrongOneOpensTheDashboard() throws Exception {
        open("stubs/server/seed.json");
        // Sets up Picasso's content provider before the dashboard is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        assertNull(logIn("alice", "wrong"));
        Dialog message = messageShown();
        assertNotNull(message);
        ((AlertDialog) message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting until no dialog is shown makes sure the form can take input before typing
        // starts.
        waitFor(() -> messageShown() == null);

        // The failed log-in emptied the user name field: the user types both again.
        type(R.id.input_username, "alice");
        type(R.id.input_password, "alice-pass1");
        activity.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Robolectric only records the start of an activity and never launches it, so the intent
        // is fed into a newly built SPCActivity.
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, next).setup().get();
        // The class is written out in full because it is not imported.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment)
                instanceof app.dashboard.DashboardRebuildFragment);
        // The course title appears only after the dashboard loads, so it is polled for before the
        // assertion.
        waitFor(() -> shows(main, "Safety basics"));
        assertTrue(shows(main, "Safety basics"));
    }
}
