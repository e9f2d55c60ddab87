/*
 * Drives the forklift test to its summary on a copy of the seed whose test carries a closesOn
 * setting, then taps Analysis. The server's refusal must show in a dialog, and no score may appear
 * on the main screen.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A test that has closed: the server refuses the finish; the learner reads why, and no score card shows. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class AssessmentFinishRefusedTest extends AssessmentTestBase {

    @Test
    public void aClosedTestIsNotScored() throws Exception {
        // seedWithTest writes a temporary copy of seed.json with closesOn set on its first
        // assessment, so only this run sees the closed date.
        startTest(seedWithTest("closesOn", "2025-06-30T17:00"));
        tap("A trained driver");
        next();
        waitFor(() -> shows(main, "How do you carry a load?"));
        tap("Low and tilted back");
        next();
        waitFor(() -> shows(main, "Analysis"));
        tap("Analysis");
        // Finishing waits on the server; the dialog that carries its answer is what ends the wait.
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "This test closed on 2025-06-30T17:00"));
        assertFalse(shows(main, "100.0%"));
    }
}
