package app.dashboard;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.skills.SkillsHostFragment;
import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The dashboard's skills tab shows the skills below target, and its low-skills count opens them. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SkillsCardTest extends DashboardTestBase {

    @Test
    public void theSkillsCardShowsAndOpensTheLowSkills() throws Exception {
        openDashboard("Skills");
        tap("Skills");
        waitFor(() -> shows(main, "Kotlin"));
        assertTrue(shows(main, "Skills (02)"));
        assertTrue(shows(main, "Below average"));
        tap("Low skills");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SkillsHostFragment
                && shows(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView(), "Kotlin"));
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list instanceof SkillsHostFragment);
        assertTrue(shows(list.getView(), "Kotlin"));
        // The low skill laid out at the list's width, its name on one line.
        assertTrue(Drawn.seen(Drawn.text(list.getView(), "Kotlin")) && Drawn.text(list.getView(), "Kotlin").getLineCount() == 1);
    }
}
