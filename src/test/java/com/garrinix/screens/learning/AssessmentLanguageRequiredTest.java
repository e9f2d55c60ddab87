/*
 * Opens the assessment launcher and presses Continue with no language picked. That must raise a
 * toast and leave the language list showing; after English is picked and confirmed, the test's
 * start page appears.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Continue with no language picked is refused and the choice stays open; after a pick the test opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class AssessmentLanguageRequiredTest extends AssessmentTestBase {

    @Test
    public void continueNeedsALanguage() throws Exception {
        launchTest();
        tap(main.getString(R.string.continue_label));
        // ShadowToast returns the text of the last toast Robolectric recorded, so the refusal is
        // checked without the toast needing to be drawn.
        assertEquals("Please choose a language to continue.", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(main, "Français"));

        tap("English");
        tap(main.getString(R.string.continue_label));
        confirm();
        waitFor(() -> shows(main, "Start test"));
        assertTrue(shows(main, "Start test"));
    }
}
