/*
 * Answers an attendance push from the notification's inline reply. receive posts a notification
 * carrying the class and session ids. reply fills the first action's remote input and runs
 * ClassAttendanceOtpService by hand with that intent, and text reads the notification's current
 * body. A wrong code and then the right one are sent in turn to the same notification.
 */
package com.garrinix.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

import com.garrinix.screens.learning.class_detail.ClassAttendanceOtpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A class session's attendance push is answered from the notification: a wrong code is refused, the right one counts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttendanceCodeReplyTest extends PushTestBase {

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneCounts() throws Exception {
        logInWithPush();
        receive("title", "Effective feedback", "body", "Reply with the session's attendance code.",
                "eventId", "nevnt000000000004461", "offering_id", "class000000000007201", "session_id", "sessn000000000007301");
        reply(notifications().get(0), "1111");
        waitFor(() -> "The code is not right. Try again.".equals(text()));
        assertEquals("The code is not right. Try again.", text());

        reply(notifications().get(0), "4821");
        waitFor(() -> "You have attended".equals(text()));
        assertEquals("You have attended", text());
        // Still exactly one notification, so each answer rewrites the posted notification instead
        // of adding another.
        assertEquals(1, notifications().size());
    }

    /** The user types the code into the notification's reply field and sends it. */
    private static void reply(Notification notification, String code) {
        Notification.Action action = notification.actions[0];
        Intent sent = shadowOf(action.actionIntent).getSavedIntent();
        Bundle typed = new Bundle();
        // The code is stored under the remote input's result key and attached with
        // addResultsToIntent, the form in which the reply field's text arrives. The service is
        // then created and started directly on the saved intent.
        typed.putCharSequence(action.getRemoteInputs()[0].getResultKey(), code);
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), sent, typed);
        Robolectric.buildService(ClassAttendanceOtpService.class, sent).create().startCommand(0, 1);
    }

    private static String text() {
        CharSequence text = notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT);
        // EXTRA_TEXT may be absent, so a missing text stays null instead of being converted.
        return text == null ? null : text.toString();
    }
}
