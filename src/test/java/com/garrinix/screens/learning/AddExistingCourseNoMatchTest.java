package com.garrinix.screens.learning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.binding2.ActionListBinding;

/** The search for an existing course that no catalog course matches says so. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddExistingCourseNoMatchTest extends AddCompletedCourseTestBase {

    @Test
    public void aSearchNoCourseMatchesSaysSo() throws Exception {
        ActionListBinding search = search("astrophysics");
        waitFor(() -> shows(search.footerText, "No results. Use the search above."));
    }
}
