/*
 * Opens a skill's detail, taps Update to put the rating screen in the detail container, and
 * presses Done without choosing a level. It then polls for the proficiency-level message and
 * checks the rating fragment is still in that container, so Done neither saved nor closed it.
 */
package app.skills;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment3;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Done with no level chosen is refused with a message, and the update screen stays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillLevelRequiredTest extends SkillsTestBase {

    @Test
    public void aLevelIsRequired() throws Exception {
        openSkills();
        tap("Kotlin");
        // Waiting for the held level ensures the detail has loaded before Update is tapped.
        settle(() -> shows(main, "Held 2 | Basic"));
        tap("Update");
        settle(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_detail_container) instanceof SkillDetailFragment3);
        // The click's result is not asserted; the message and the fragment still in place are the
        // checks.
        shadowOf(main).clickMenuItem(R.id.action_bar_done);
        settle(() -> shows(main, "Select a proficiency level"));
        assertTrue(shows(main, "Select a proficiency level"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_detail_container) instanceof SkillDetailFragment3);
    }
}
