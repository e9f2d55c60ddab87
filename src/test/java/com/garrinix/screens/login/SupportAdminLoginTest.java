/*
 * Uses one support-admin dialog for two attempts, then reopens it through the log-in form for a
 * third. signIn fills the dialog's name and password fields and clicks its OK button. It returns
 * the same dialog so the caller can read its field errors afterwards, while messageShown supplies
 * whichever dialog is current.
 */
package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The user name "supportadmin" opens the support administrator's dialog: an empty password is
 * refused on the field, a user without the support role is refused by the server's proxy log-in,
 * and a support administrator (sam in the seed) reaches SPCActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SupportAdminLoginTest extends LoginScreenTestBase {

    @Test
    public void onlyASupportAdministratorLogsInThroughTheDialog() throws Exception {
        open("stubs/server/seed.json");
        // The user name supportadmin opens the dialog instead of logging in, so the test expects
        // logIn to give null and a dialog to be showing.
        assertNull(logIn("supportadmin", "x"));
        Dialog dialog = signIn(messageShown(), "alice", "");
        // The empty password is caught on the field itself and the dialog stays open, which is why
        // the same instance is used again below.
        assertEquals("Enter your password.", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.support_pass)).getError()));

        signIn(dialog, "alice", "alice-pass1");
        // The refusal comes as a second dialog, so the wait must rule out the support dialog
        // itself, which may still be the current message.
        waitFor(() -> messageShown() != null && messageShown() != dialog);
        assertEquals("User is not allowed to log in as support administrator.",
                ((TextView) messageShown().findViewById(android.R.id.message)).getText().toString());
        messageShown().dismiss();

        // With the refusal dismissed, the form is filled again and submitted by clicking
        // btn_cancel, which reopens the support dialog.
        type(R.id.input_username, "supportadmin");
        type(R.id.input_password, "x");
        activity.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> messageShown() != null);
        // messageShown is now the newly opened support dialog, not the one used before.
        signIn(messageShown(), "sam", "sam-admin1");
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The fields are looked up on the dialog, not the activity, because the dialog has its own
     * window.
     */
    private static Dialog signIn(Dialog dialog, String user, String password) {
        ((TextView) dialog.findViewById(R.id.input_support_admin_name)).setText(user);
        ((TextView) dialog.findViewById(R.id.input_support_pass)).setText(password);
        dialog.findViewById(R.id.support_admin_ok).performClick();
        // Returns its argument so the first call can keep the dialog in a variable.
        return dialog;
    }
}
