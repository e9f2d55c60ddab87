package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A user the server asks, on the first log-in, to accept the terms of use and to set a new password
 * with answers to security questions (carol in the seed) goes through both screens to SPCActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FirstLogInPasswordChangeTest extends LoginScreenTestBase {

    @Test
    public void acceptsTheTermsSetsANewPasswordAndOpensTheMainScreen() throws Exception {
        open("stubs/server/seed.json");
        assertNull(logIn("carol", "carol-temp1"));
        AlertDialog terms = (AlertDialog) messageShown();
        assertNotNull(terms);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> activity.findViewById(R.id.ll_questionsContainer) != null
                && ((LinearLayout) activity.findViewById(R.id.ll_questionsContainer)).getChildCount() > 0);
        type(R.id.et_password, "carol-new-pass2");
        type(R.id.et_confirmPassword, "carol-new-pass2");
        LinearLayout questions = activity.findViewById(R.id.ll_questionsContainer);
        // The server asks for two answers (passwordConfig.noOfSecurityQuestions in the seed).
        for (int i = 0; i < questions.getChildCount(); i++) {
            View answer = questions.getChildAt(i);
            if (answer instanceof EditText) ((EditText) answer).setText("answer " + i);
        }
        activity.findViewById(R.id.button_login).performClick();
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null || messageShown() != null);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SPCActivity.class.getName(), next.getComponent().getClassName());
    }
}
