package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.LocalDate;

import app.binding2.FormBinding;

/** A course taken elsewhere, named and given its delivery type, is added to the transcript. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddCompletedCourseTest extends AddCompletedCourseTestBase {

    @Test
    public void aCourseTakenElsewhereIsAddedToTheTranscript() throws Exception {
        FormBinding form = openForm();
        form.edtNewCourseName.setText("First aid refresher");
        pickDeliveryType(form, "Online");
        assertEquals("Online", form.edtDeliveryType.getText().toString());
        form.buttonSubmit.performClick();
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "Course added"));
        assertTrue(server.printed("transcript of alice: First aid refresher, completed " + LocalDate.now() + ", Online"));
    }
}
