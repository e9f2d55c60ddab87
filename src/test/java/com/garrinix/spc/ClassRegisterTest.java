/*
 * Registers from the course's class rows, where the row's button_cancel acts as the register
 * button. Class 00007202 registers and its row then shows Registered. Class 00007203 is refused,
 * and a message dialog says the class is full.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Register on a course's class row: the server stores the registration and the row shows it; a full class is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassRegisterTest extends LearningDetailTestBase {

    @Test
    public void registersForAClassAndIsRefusedAFullOne() throws Exception {
        Fragment course = openCourse("Effective feedback");
        // Waits for row 00007203 because both rows are used below.
        waitFor(() -> row(course, "Class ID: 00007203") != null);
        row(course, "Class ID: 00007202").findViewById(R.id.button_cancel).performClick();
        waitFor(() -> shows(row(course, "Class ID: 00007202"), "Registered"));
        assertTrue(shows(row(course, "Class ID: 00007202"), "Registered"));

        row(course, "Class ID: 00007203").findViewById(R.id.button_cancel).performClick();
        // messageShown() gives the dialog once the refusal comes back; the text is read from the
        // dialog's decor view.
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "This class is full."));
    }
}
