package com.garrinix.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A forgotten password (the help link on the log-in form): the user's security questions are
 * answered, a new password is set on screen, and the user logs in with it. Each field's label and
 * typed text read on its box, focused and not.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordRecoveryTest extends LoginScreenTestBase {

    @Test
    public void answersTheSecurityQuestionsSetsANewPasswordAndLogsInWithIt() throws Exception {
        open("stubs/server/seed.json");
        type(R.id.input_customer_name, server.site());
        activity.findViewById(R.id.btn_next).performClick();
        waitFor(() -> activity.findViewById(R.id.login_help_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.login_help_button).performClick();
        waitFor(() -> activity.findViewById(R.id.et_email) != null);

        activity.findViewById(R.id.et_email).requestFocus();
        type(R.id.et_email, "alice");
        assertTrue(reads((TextInputLayout) activity.findViewById(R.id.emailLayout)));
        activity.findViewById(R.id.button_login).performClick();
        // alice's two questions (seed): a label and an answer field each.
        waitFor(() -> ((LinearLayout) activity.findViewById(R.id.ll_questionsContainer)).getChildCount() == 4);
        LinearLayout questions = activity.findViewById(R.id.ll_questionsContainer);
        questions.getChildAt(1).requestFocus();
        ((EditText) questions.getChildAt(1)).setText("rex");
        assertTrue(reads((EditText) questions.getChildAt(1)));
        ((EditText) questions.getChildAt(3)).setText("Lyon");
        activity.findViewById(R.id.et_password).requestFocus();
        type(R.id.et_password, "alice-new-pass2");
        assertTrue(reads((TextInputLayout) activity.findViewById(R.id.passwordLayout)));
        assertTrue(reads((EditText) questions.getChildAt(1)));
        activity.findViewById(R.id.et_confirmPassword).requestFocus();
        type(R.id.et_confirmPassword, "alice-new-pass2");
        assertTrue(reads((TextInputLayout) activity.findViewById(R.id.confirmPasswordLayout)));
        assertTrue(reads((TextInputLayout) activity.findViewById(R.id.passwordLayout)));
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

    /** Whether the field's label (over its text) and its typed text each stand out (4.5:1) from the box they are drawn on. */
    private boolean reads(TextInputLayout field) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        EditText text = field.getEditText();
        int[] box = new int[2], at = new int[2];
        field.getLocationInWindow(box);
        text.getLocationInWindow(at);
        int left = at[0] + text.getCompoundPaddingLeft();
        return reads(text) && contrast(left, box[1], left + (int) text.getPaint().measureText(field.getHint().toString()),
                at[1] + text.getCompoundPaddingTop()) >= 4.5;
    }

    /** Whether the field's typed text stands out (4.5:1) from the box it is drawn on. */
    private boolean reads(EditText text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int left = at[0] + text.getCompoundPaddingLeft();
        return contrast(left, at[1] + text.getCompoundPaddingTop(), left + (int) text.getLayout().getLineWidth(0),
                at[1] + text.getHeight() - text.getCompoundPaddingBottom()) >= 4.5;
    }

    /** The contrast of the window's inkiest pixel in the rectangle against the ground there, the colour most of it has. */
    private double contrast(int left, int top, int right, int bottom) {
        Bitmap window = Drawn.picture(activity.getWindow().getDecorView());
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = left; x < right; x++) for (int y = top; y < bottom; y++) counts.merge(window.getPixel(x, y) | 0xff000000, 1, Integer::sum);
        int ground = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        return Drawn.inkiest(window, left, top, right, bottom, ground);
    }
}
