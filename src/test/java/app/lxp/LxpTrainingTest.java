/*
 * Drives one training card through register and then unregister, checking both the request the
 * server printed and the label the card switches to after each tap. Each check runs only after the
 * new label has shown, so the request check follows the UI reaction.
 */
package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The user registers for a training event from its card and leaves it again; the server keeps each step. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpTrainingTest extends LxpTestBase {

    @Test
    public void aTrainingIsJoinedAndLeft() throws Exception {
        openCard(2, "A one-day design sprint for the team", "Register");
        ComposeTree.tap(topView(), "Register");
        waitShown("Unregister");
        assertTrue(server.printed("POST /api/v2/trainings/31/register") && shows(main, "You are registered"));
        ComposeTree.tap(topView(), "Unregister");
        // The check waits for a drawn frame and for Unregister to be gone before the PUT and the
        // returning Register label are checked.
        waitFor(() -> frame(main.getWindow().getDecorView()) && !ComposeTree.shows(topView(), "Unregister"));
        assertTrue(server.printed("PUT /api/v2/trainings/31/unregister") && ComposeTree.shows(topView(), "Register"));
    }
}
