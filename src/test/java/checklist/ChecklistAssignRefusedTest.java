/*
 * Reuses ChecklistAssignTest's assignment steps on Bob Lee, whom the server refuses. It then
 * checks the refusal toast, that AssignChecklistFragment stays in the container, and that no
 * assignment line was logged.
 */
package checklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.composables.AssignChecklistFragment;
import app.skills.ComposeTree;

/** Assigning the checklist to a learner who already holds it is refused by the server; the screen stays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistAssignRefusedTest extends ChecklistTestBase {

    @Test
    public void aLearnerWhoHoldsTheChecklistIsRefused() throws Exception {
        View decor = openOnboardingLearners();
        ChecklistAssignTest.assign(main, decor, "Bob Lee");
        settle(decor, () -> "Bob Lee already has this checklist.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AssignChecklistFragment);
        // The line printed on a successful assignment contains "assigned to", so its absence shows
        // that nothing was stored.
        assertFalse(server.printed("assigned to"));
    }
}
