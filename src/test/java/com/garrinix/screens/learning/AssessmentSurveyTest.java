package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The course's evaluation, opened from its dashboard card, is answered and submitted; the server completes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class AssessmentSurveyTest extends AssessmentTestBase {

    @Test
    public void theSurveyIsSubmittedFromItsLastQuestion() throws Exception {
        startSurvey();
        tap("Very useful");
        // The survey's last question offers no Next: Analysis submits it.
        tap("Analysis");
        // The status the server gave the finished attempt, and no table headings where the card has no topics.
        waitFor(() -> seen(main, "Completed"));
        assertFalse(shows(main, "Remarks"));
    }
}
