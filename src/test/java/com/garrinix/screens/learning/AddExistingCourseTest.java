package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;

import app.binding2.ActionListBinding;
import app.binding2.FormBinding;
import app.learning.addcompleted.AddCompletedCourseFragment2;

/**
 * On a site that lets users add existing courses, Add completed course searches the catalog first: a course found by
 * name opens the form on it, and it is added to the transcript under its own name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddExistingCourseTest extends AddCompletedCourseTestBase {

    @Test
    public void aCourseFoundInTheCatalogIsAddedToTheTranscript() throws Exception {
        ActionListBinding search = search("feedback");
        waitFor(() -> shows(search.listView, "Effective feedback"));
        ArrayList<View> found = new ArrayList<>();
        search.listView.findViewsWithText(found, "Effective feedback", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        FormBinding form = DataBindingUtil.getBinding(shown(AddCompletedCourseFragment2.class).requireView());
        ShadowLooper.idleMainLooper();
        assertEquals("Effective feedback", form.txtCourseName.getText().toString());
        pickDeliveryType(form, "Classroom");
        form.buttonSubmit.performClick();
        waitFor(() -> messageShown() != null && shows(messageShown().getWindow().getDecorView(), "Course added"));
        assertTrue(server.printed("transcript of alice: Effective feedback, completed " + LocalDate.now() + ", Classroom"));
    }
}
