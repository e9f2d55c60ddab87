package checklist;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.screens.login.Drawn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The evaluator's checklist dashboard (menu page 30) lists a checklist, its learner, and opens the learner's checklist. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChecklistDashboardTest extends ChecklistTestBase {

    @Test
    public void theDashboardOpensALearnersChecklist() throws Exception {
        // The observational tab: the evaluator-led checklist alice evaluates.
        View decor = openOnboardingLearners();
        // A listed learner: no empty-list text above her.
        assertTrue(Drawn.seen(Drawn.text(decor, "Bob Lee")) && !shows(decor, "No learners"));
        tap(decor, "Bob Lee");
        waitFor(() -> shows(decor, "Week one"));
        assertTrue(shows(decor, "First weeks on the team."));
    }
}
