package app.workspace.ui;

import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** The workspace shown is set as the user's own landing page from its menu. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkspaceLandingPageTest extends WorkspaceTestBase {

    @Test
    public void aWorkspaceBecomesTheUsersLandingPage() throws Exception {
        openWorkspace();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.individualLandingPage));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "now your personal landing page"));
        assertTrue(server.printed("POST /Saba/api/people/setPreference/emplo000000000001001/prefr000000000001041/"
                + "syslv000000000002304/wrksp000000000001000"));
        assertTrue(server.lastStatus() == 200);
    }
}
