/*
 * Logs in as a user with a mailed second factor, asks for the code, reads it back from the stub
 * server and submits codes twice through submit. submit fills the code field and clicks
 * buttonCopyClip. The wrong code is worked out from the real one so the two can never be the same.
 */
package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A user whose site asks for a second factor by mail (bob in the seed) has the code sent, types a
 * wrong one and is told so, then types the code the server mailed and reaches SPCActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TwoFactorLoginTest extends LoginScreenTestBase {

    @Test
    public void aMailedCodeCompletesTheLogInAfterAWrongOne() throws Exception {
        open("stubs/server/seed.json");
        // A second-factor user does not reach the main screen at this step, so logIn is expected
        // to give null.
        assertNull(logIn("bob", "bob-pass1"));
        waitFor(() -> activity.findViewById(R.id.buttonGenerateSecurityKey) != null
                && activity.findViewById(R.id.buttonGenerateSecurityKey).isShown());
        activity.findViewById(R.id.buttonGenerateSecurityKey).performClick();
        // Polling lastOneTimeCode waits for the request that the button click started.
        waitFor(() -> server.lastOneTimeCode("bob") != null);
        String code = server.lastOneTimeCode("bob");
        assertNotNull(code);

        TextInputLayout field = activity.findViewById(R.id.filterPanelInputLayout);
        // The wrong code always differs from the mailed one: if the mailed code is 000000, 111111
        // is sent, otherwise 000000 is sent, so 482913 gives 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        submit(field, wrong);
        // The length check matters because an error that is set but empty would not yet carry the
        // message.
        waitFor(() -> field.getError() != null && field.getError().length() > 0);
        assertEquals("The code is not correct. Try again.", String.valueOf(field.getError()));

        // setText replaces the wrong code, so the field holds only the mailed one.
        submit(field, code);
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }

    private void submit(TextInputLayout field, String code) {
        // The text goes into the inner EditText, since the TextInputLayout holds no text of its
        // own.
        field.getEditText().setText(code);
        activity.findViewById(R.id.buttonCopyClip).performClick();
    }
}
