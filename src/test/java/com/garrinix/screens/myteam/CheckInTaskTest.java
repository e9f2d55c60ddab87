package com.garrinix.screens.myteam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A task among the check-in's topics opens the task's detail, which the notes board's server gives (its subject and
 * silo), with its attachment and its comments: none yet, then the one posted there, which the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInTaskTest extends MyTeamTestBase {

    @Test
    public void opensTheTaskOfATopic() throws Exception {
        SPCActivity main = openCheckIns();
        View detail = openTask(main);
        assertTrue(shows(detail, "Review Bob's onboarding"));
        waitFor(() -> shows(detail, "No comments yet") && shows(detail, "Onboarding checklist.pdf"));
        assertTrue(shows(detail, "No comments yet") && shows(detail, "Onboarding checklist.pdf"));

        ((EditText) detail.findViewById(R.id.uploadTV)).setText("Bob finished the safety course.");
        detail.findViewById(R.id.documents).performClick();
        waitFor(() -> shows(detail, "You: Bob finished the safety course."));
        assertTrue(shows(detail, "You: Bob finished the safety course."));
        assertFalse(shows(detail, "No comments yet"));
    }
}
