package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** An approval beyond the event's registration limit is refused; the registration stays pending. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpApproveFullTest extends LxpTestBase {
    @Test
    public void aFullEventRefusesTheApproval() throws Exception {
        selectPending(1);
        // Approve is the last of the two buttons (the Approved tab reads alike).
        LxpCompose.tapLast(topView());
        waitFor(() -> shows(main, "An error has occurred"));
        assertTrue(server.printed("POST /api/v2/trainings/31/registrations/bulk_action") && shows(main, "An error has occurred"));
        assertTrue(ComposeTree.shows(topView(), "Bob Lee"));
    }
}
