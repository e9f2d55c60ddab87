package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A forgotten password (the help link on the log-in form): the user's security questions are
 * answered, a new password is set on screen, and the user logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PasswordRecoveryTest extends LoginScreenTestBase {

    @Test
    public void answersTheSecurityQuestionsSetsANewPasswordAndLogsInWithIt() throws Exception {
        open("stubs/server/seed.json");
        type(R.id.input_customer_name, server.site());
        activity.findViewById(R.id.btn_next).performClick();
        waitFor(() -> activity.findViewById(R.id.login_help_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.login_help_button).performClick();
        waitFor(() -> activity.findViewById(R.id.et_email) != null);

        type(R.id.et_email, "alice");
        activity.findViewById(R.id.button_login).performClick();
        // alice's two questions (seed): a label and an answer field each.
        waitFor(() -> ((LinearLayout) activity.findViewById(R.id.ll_questionsContainer)).getChildCount() == 4);
        LinearLayout questions = activity.findViewById(R.id.ll_questionsContainer);
        ((EditText) questions.getChildAt(1)).setText("rex");
        ((EditText) questions.getChildAt(3)).setText("Lyon");
        type(R.id.et_password, "alice-new-pass2");
        type(R.id.et_confirmPassword, "alice-new-pass2");
        activity.findViewById(R.id.button_login).performClick();
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.success_change_onscreen_password),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // Back on the log-in form, the new password is the one the server takes.
        activity.onBackPressed();
        waitFor(() -> activity.findViewById(R.id.et_email) == null);
        type(R.id.input_username, "alice");
        type(R.id.input_password, "alice-new-pass2");
        activity.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null || messageShown() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }
}
