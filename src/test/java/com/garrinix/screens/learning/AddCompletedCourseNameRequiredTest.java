/*
 * Checks that the add-completed-course form requires a name: with the field empty, a submit must
 * show its error and send nothing to the server; once the course is named, a submit must bring
 * Course added and the server's transcript line.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.binding2.FormBinding;

/** A new course without a name is kept back with the field's error; named, it is sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddCompletedCourseNameRequiredTest extends AddCompletedCourseTestBase {

    @Test
    public void aCourseWithoutANameIsKeptBack() throws Exception {
        FormBinding form = openForm();
        form.buttonSubmit.performClick();
        ShadowLooper.idleMainLooper();
        // String.valueOf turns a missing error into "null", so the comparison fails rather than
        // throwing.
        assertEquals("Required field", String.valueOf(form.textInputLayoutNewCourseName.getError()));
        pause();
        // The prefix without a course name matches any transcript line for alice, so no course of
        // any name may have been sent.
        assertFalse(server.printed("transcript of alice"));

        form.edtNewCourseName.setText("Night driving");
        form.buttonSubmit.performClick();
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "Course added"));
        assertTrue(server.printed("transcript of alice: Night driving"));
    }
}
