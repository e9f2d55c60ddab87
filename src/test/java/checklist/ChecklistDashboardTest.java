package checklist;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** K6: the evaluator's checklist dashboard (menu page 30) lists a checklist, its learner, and opens the learner's checklist. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistDashboardTest extends ChecklistTestBase {

    @Test
    public void theDashboardOpensALearnersChecklist() throws Exception {
        // The observational tab: the evaluator-led checklist alice evaluates.
        View decor = openOnboardingLearners();
        tap(decor, "Bob Lee");
        waitFor(() -> shows(decor, "Week one"));
        assertTrue(shows(decor, "First weeks on the team."));
    }
}
