/*
 * Opens the check-in task's edit form from its detail, checks that the subject comes filled in,
 * and tries saving twice through the save menu item. A blank subject keeps the form open with the
 * missing-fields message; a new subject closes the form, and the detail shows it.
 */
package com.garrinix.screens.myteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Edit task on the check-in task's detail opens its edit form; an empty subject is kept in the form, a new one is
 * saved by the server and the detail reads it back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInTaskEditTest extends MyTeamTestBase {

    @Test
    public void editsTheTask() throws Exception {
        SPCActivity main = openCheckIns();
        View detail = openTask(main);
        waitFor(() -> shows(detail, "Edit task"));
        ArrayList<View> edit = new ArrayList<>();
        detail.findViewsWithText(edit, "Edit task", View.FIND_VIEWS_WITH_TEXT);
        edit.get(0).performClick();
        // The subject field must be shown, not just present, before it is read.
        waitFor(() -> detail.findViewById(R.id.titleEditText) != null && detail.findViewById(R.id.titleEditText).isShown());
        EditText subject = detail.findViewById(R.id.titleEditText);
        assertEquals("Review Bob's onboarding", subject.getText().toString());

        // A single space is expected to count as a missing subject.
        subject.setText(" ");
        shadowOf(main).clickMenuItem(R.id.action_save);
        waitFor(() -> shows(main, "Please fill in missing fields"));
        assertTrue(subject.isShown() && shows(main, "Please fill in missing fields"));

        subject.setText("Review Bob's first month");
        shadowOf(main).clickMenuItem(R.id.action_save);
        // The form is gone once titleEditText is no longer in the detail.
        waitFor(() -> detail.findViewById(R.id.titleEditText) == null && shows(detail, "Review Bob's first month"));
        assertTrue(shows(detail, "Review Bob's first month"));
    }
}
