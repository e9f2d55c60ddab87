package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A survey whose required question is left empty is not submitted: the learner is asked to answer it, then sends it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class AssessmentSurveyUnansweredTest extends AssessmentTestBase {

    @Test
    public void anUnansweredSurveyIsNotSubmitted() throws Exception {
        startSurvey();
        tap("Analysis");
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Answer every required question before you submit."));
        assertFalse(server.printed("/content/attempt/finish"));
        // Answered, it goes.
        confirm();
        tap("Somewhat useful");
        tap("Analysis");
        waitFor(() -> seen(main, "Completed"));
    }
}
