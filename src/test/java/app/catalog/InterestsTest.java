/*
 * Drives the app from the top picks into the interests screen and back. The test waits for the
 * picks to show "Leadership", taps "Select interest", and checks that a Tim2InterestFragment
 * opened and listed its tags. It then ticks the "Coaching" chip and confirms with the toolbar's
 * done action. Once that screen has closed, whichever screen is then in front must show Coaching
 * and no longer Leadership.
 */
package app.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import app.metime.interests.Tim2InterestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The user picks learning interests from the popular tags; saved, they are the tags the top picks offer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InterestsTest extends CatalogTestBase {

    @Test
    public void chosenInterestsAreKept() throws Exception {
        Fragment picks = section(6, "LearnerExperiencePortal");
        waitFor(() -> shows(picks.getView(), "Leadership"));
        tap(picks.getView(), "Select interest");
        Fragment interests = opened();
        assertTrue(interests instanceof Tim2InterestFragment);
        waitFor(() -> shows(interests.getView(), "Communication"));
        assertTrue(shows(interests.getView(), "Coaching"));
        ArrayList<View> chips = new ArrayList<>();
        // Chips are matched by their shown text, and the first match is clicked.
        interests.getView().findViewsWithText(chips, "Coaching", View.FIND_VIEWS_WITH_TEXT);
        chips.get(0).performClick();
        // Runs the work the click posted on the main looper, so the pick is settled before Done is
        // pressed.
        ShadowLooper.idleMainLooper();
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.action_done, 0);
        waitFor(() -> !(opened() instanceof Tim2InterestFragment));
        // If nothing is left opened once the interests screen closes, the dashboard fragment is
        // read instead; the choice is made once, so the checks below all read that one fragment.
        Fragment shown = opened() != null ? opened() : main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        waitFor(() -> shows(shown.getView(), "Coaching"));
        assertTrue(shows(shown.getView(), "Coaching"));
        assertFalse(shows(shown.getView(), "Leadership"));
    }
}
