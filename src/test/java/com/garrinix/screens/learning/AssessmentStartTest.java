package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import com.garrinix.screens.learning.evaluationMVVM.ui.AssessmentMVVMFragment;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Launch on a course whose content is a test opens the test; the learner picks its language, and it opens in it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class AssessmentStartTest extends AssessmentTestBase {

    @Test
    public void theTestOpensInTheChosenLanguage() throws Exception {
        launchTest();
        // The launcher opens over My learning: its languages are not under the course's card.
        assertTrue(seen(main, "Français"));
        tap("Français");
        tap(main.getString(R.string.continue_label));
        confirm();
        waitFor(() -> shows(main, "Commencer le test"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AssessmentMVVMFragment);
        assertTrue(seen(main, "Forklift safety test") && seen(main, "Commencer le test"));
    }
}
