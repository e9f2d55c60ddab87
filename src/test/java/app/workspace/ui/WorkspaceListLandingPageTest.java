/*
 * Drives the app as alice through menu item 10, a tap on Engineering and the individual landing
 * page menu action. It then checks the confirmation dialog and the preference request in the
 * server log. Last, it checks that two backs leave a WorkspaceTabsFragment for that workspace in
 * the dashboard container. The main and server fields come from the test base, and opened() reads
 * the overlay container where the tapped workspace appears.
 */
package app.workspace.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A workspace opened from the Workspaces list is set as the user's own landing page; back from the list then
 * opens that workspace as the landing section.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkspaceListLandingPageTest extends WorkspaceTestBase {

    @Test
    public void aWorkspaceFromTheListBecomesTheLandingPage() throws Exception {
        main = openMain("alice", "alice-pass1");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(10));
        waitFor(() -> shows(main.findViewById(R.id.dashboard_fragment), "Engineering"));
        tap(main.findViewById(R.id.dashboard_fragment), "Engineering");
        // Waiting for the workspace's view in fragment_container keeps the next menu click from
        // running before the workspace is drawn.
        waitFor(() -> opened() instanceof WorkspaceTabsFragment && opened().getView() != null
                && shows(opened().getView(), "Engineering"));
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.individualLandingPage));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "now your personal landing page"));
        // The request's last segment is the same workspace id that the landing fragment has to
        // report at the end.
        assertTrue(server.printed("POST /Saba/api/people/setPreference/emplo000000000001001/prefr000000000001041/"
                + "syslv000000000002304/wrksp000000000001001"));
        messageShown().dismiss();
        // Back closes the workspace, then leaves the list for the landing section: Engineering.
        main.onBackPressed();
        // The first back only pops the overlay, so the second back is the one that leaves the
        // list.
        waitFor(() -> opened() == null);
        main.onBackPressed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof WorkspaceTabsFragment);
        WorkspaceTabsFragment landing = (WorkspaceTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertEquals("wrksp000000000001001", landing.getWorkspaceId());
    }

    private Fragment opened() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
