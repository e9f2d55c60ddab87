/*
 * Starts the seed test at its first question and presses Next with nothing chosen. The warning
 * dialog's message must match the app's string, and the first question must stay; once it is
 * answered, Next reaches the second question.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Next on a required question left empty is refused with a message and the question stays; once answered, Next goes on. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class AssessmentRequiredAnswerTest extends AssessmentTestBase {

    @Test
    public void nextNeedsTheRequiredAnswer() throws Exception {
        startTest("stubs/server/seed.json");
        next();
        // The dialog's text is read from its android.R.id.message view, where an AlertDialog
        // places its message.
        assertEquals(main.getString(R.string.assessment_locale_warning_message),
                ((TextView) messageShown().findViewById(android.R.id.message)).getText().toString());
        confirm();
        assertTrue(shows(main, "Who may drive a forklift?"));

        tap("A trained driver");
        next();
        waitFor(() -> shows(main, "How do you carry a load?"));
        assertTrue(shows(main, "How do you carry a load?"));
    }
}
