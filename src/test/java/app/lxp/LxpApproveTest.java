package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The organiser approves a pending registration from the attendees; it moves to the approved ones. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpApproveTest extends LxpTestBase {
    @Test
    public void aPendingRegistrationIsApproved() throws Exception {
        selectPending(20);
        // Approve is the last of the two buttons (the Approved tab reads alike).
        LxpCompose.tapLast(topView());
        waitFor(() -> shows(main, "Approved successfully"));
        assertTrue(server.printed("POST /api/v2/trainings/31/registrations/bulk_action") && shows(main, "Approved successfully"));
        ComposeTree.tap(topView(), "Approved");
        waitShown("Bob Lee");
        assertTrue(ComposeTree.shows(topView(), "Carol Diaz"));
    }
}
