/*
 * Walks the instructor's results flow: from the class's Learner results it selects every learner,
 * opens the results form and, from its third row, the session check screen. There it marks all
 * sessions attended and edits the single session's hours and minutes. Too long a time keeps the
 * screen and shows a snackbar. A valid 8 hours lets Back return to the form with its attendance
 * summary, and saving sends 480 minutes for each of the two learners.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.attendance2.SessionCheckFragment;
import app.binding2.BaseSessionDetailBinding;
import app.binding2.EditableFieldsBinding;
import app.binding2.FormBinding5;

/** The learners' results form takes their session attendance, all sessions marked at once. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionAttendanceTest extends InstructorClassTestBase {

    @Test
    public void marksAllSessionsAttended() throws Exception {
        click(openClass("Kotlin for Android developers").getView(), "Learner results");
        View list = shown().getView();
        click(list, "Select");
        ((FormBinding5) DataBindingUtil.getBinding(list)).selectAllCheck.performClick();
        click(list, "Mark results");
        EditableFieldsBinding form = DataBindingUtil.getBinding(shown().getView());
        form.thirdRow.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof SessionCheckFragment);
        View sessions = shown().getView();
        waitFor(() -> shows(sessions, "Day 1: the language"));
        click(sessions, "Mark all: 0 of 1 sessions attended");
        // Idling 300 ms of looper time, not just the pending tasks, also runs work the click
        // posted with a delay.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 9 hours 00 minutes, the minutes typed last, exceed the 8-hour session: Back keeps the screen and says so.
        BaseSessionDetailBinding row = DataBindingUtil.getBinding(
                ((RecyclerView) sessions.findViewById(R.id.recyclerListRecyclerView)).getChildAt(0));
        // nameInput holds the row's hours and emailInput its minutes; 9 h 00 min is 540 minutes,
        // over the session's 480.
        row.nameInput.setText("9");
        row.emailInput.setText("00");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof SessionCheckFragment);
        waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null
                && ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString()
                        .equals("Enter a valid attendance time for each session."));
        // Changing only the hours to 8 gives 480 minutes, exactly the session length, which Back
        // accepts.
        row.nameInput.setText("8");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(form.getRoot(), "Attendance marked for 1 of 1 sessions"));
        shown().onOptionsItemSelected(new RoboMenuItem(R.id.save_action));
        waitFor(() -> shows(main, "The results were sent."));
        // Both selected learners get the same 480 minutes for the one session, because Mark all
        // applied it to each.
        assertTrue(server.printed("attendance of regdw000000000006301: lassn000000000006211 480 minutes"));
        assertTrue(server.printed("attendance of regdw000000000006302: lassn000000000006211 480 minutes"));
    }
}
