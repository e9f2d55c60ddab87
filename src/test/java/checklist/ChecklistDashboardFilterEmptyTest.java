package checklist;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A learner filter that none of the searched checklists match leaves the dashboard empty, and it says so. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistDashboardFilterEmptyTest extends ChecklistTestBase {

    @Test
    public void aFilterMatchingNothingShowsTheEmptyState() throws Exception {
        main = ChecklistDashboardFilterTest.openStandardTab(this);
        View decor = main.getWindow().getDecorView();
        ((EditText) ChecklistDashboardFilterTest.shownTab(main).findViewById(R.id.empty_title)).setText("Shop floor");
        waitFor(() -> shows(decor, "Shop floor safety walk") && !shows(decor, "Pallet truck pre-shift check"));
        // Alice's own checklist is the one searched; Erin holds none by that name.
        ChecklistDashboardFilterTest.filterByLearner(main, "Erin Brooks");
        waitFor(() -> shows(decor, "No checklists found"));
        assertFalse(shows(decor, "Shop floor safety walk"));
    }
}
