/*
 * Opens the Effective feedback course and reads its class rows. Row 00007201 shows the user's
 * registration with its date, time and zone. Row 00007202 shows delivery, language and price, and
 * its button_cancel, the row's register button, is visible.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A course's detail lists its classes from the server: the user's registration, schedule, delivery and price. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CourseClassesTest extends LearningDetailTestBase {

    @Test
    public void aCourseListsItsClasses() throws Exception {
        Fragment course = openCourse("Effective feedback");
        // Both conditions are needed, because a row can exist before its schedule text is filled
        // in.
        waitFor(() -> row(course, "Class ID: 00007203") != null
                && shows(row(course, "Class ID: 00007201"), "09/15/2031 (09:00 AM - 12:00 PM UTC)"));
        assertTrue(shows(row(course, "Class ID: 00007201"), "Registered"));
        View open = row(course, "Class ID: 00007202");
        assertTrue(shows(open, "Virtual classroom") && shows(open, "French") && shows(open, "Free"));
        assertTrue(open.findViewById(R.id.button_cancel).isShown());
    }
}
