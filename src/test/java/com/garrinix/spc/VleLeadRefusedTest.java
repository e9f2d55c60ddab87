/*
 * Opens the Coaching conversations class, taps Lead session only on the row of its ended session,
 * waits for the message dialog carrying the server's reason and checks that no activity was
 * started.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The server refuses to launch a virtual session that has ended; the user reads why and no classroom opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VleLeadRefusedTest extends InstructorClassTestBase {

    @Test
    public void anEndedSessionIsNotLed() throws Exception {
        View detail = openClass("Coaching conversations").getView();
        waitFor(() -> shows(detail, "Coaching kick-off"));
        ViewGroup sessions = detail.findViewById(R.id.sessionsList);
        // The list can hold several sessions, each with its own Lead session button, so the click
        // is scoped to the row showing the ended one.
        for (int i = 0; i < sessions.getChildCount(); i++) {
            if (shows(sessions.getChildAt(i), "Coaching kick-off")) click(sessions.getChildAt(i), "Lead session");
        }
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The session Coaching kick-off has ended."));
        // A null here means no classroom intent was fired.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
