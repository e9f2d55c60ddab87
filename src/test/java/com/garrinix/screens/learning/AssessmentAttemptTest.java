package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A2, A3: the learner answers each question in turn, finishes, and the score card shows the score the server gave. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class AssessmentAttemptTest extends AssessmentTestBase {

    @Test
    public void answerFinishAndSeeTheScore() throws Exception {
        startTest("stubs/server/seed.json");
        tap("A trained driver");
        next();
        waitFor(() -> shows(main, "How do you carry a load?"));
        tap("High for a clear view");
        next();
        waitFor(() -> shows(main, "Analysis"));
        tap("Analysis");
        waitFor(() -> shows(main, "50.0%"));
        assertTrue(shows(main, "Forklift safety test"));
        assertTrue(seen(main, "50.0%"));
    }
}
