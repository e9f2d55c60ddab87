package app.workspace.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

/**
 * The workspace shown is set as the user's own landing page from its ⋮, then back to the default; after each
 * choice the ⋮ offers the other row, and the message tells what happened.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkspaceLandingPageTest extends WorkspaceTestBase {

    @Test
    public void aWorkspaceBecomesTheUsersLandingPageThenTheDefaultComesBack() throws Exception {
        openWorkspace();
        chooseFromOverflow(main, "My landing page");
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "now your personal landing page"));
        assertTrue(server.printed("POST /Saba/api/people/setPreference/emplo000000000001001/prefr000000000001041/"
                + "syslv000000000002304/wrksp000000000001000"));
        assertTrue(server.lastStatus() == 200);
        press(((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The ⋮ offers the way back to the default, and not the row just used.
        assertEquals(Arrays.asList("Default landing page"), overflowRows(main));

        chooseFromOverflow(main, "Default landing page");
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Your landing page is back to the default"));
        assertTrue(server.printed("POST /Saba/api/people/setPreference/emplo000000000001001/prefr000000000001041/"
                + "syslv000000000002275"));
        assertTrue(server.lastStatus() == 200);
        press(((AlertDialog) messageShown()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("My landing page"), overflowRows(main));
    }
}
