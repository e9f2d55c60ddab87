/*
 * Opens the seed's card at index 4, a SCORM module, and taps Launch. It polls until the main
 * screen starts another activity, then checks that the launch request was made and that the opened
 * intent's data holds the card's player path.
 */
package app.lxp;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.skills.ComposeTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A SCORM card's Launch asks the feed's server for the player's address and opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpScormTest extends LxpTestBase {

    @Test
    public void aScormCardIsLaunched() throws Exception {
        openCard(4, "An interactive module on safety at work", "Launch");
        ComposeTree.tap(topView(), "Launch");
        // Peeking leaves the intent queued, so getNextStartedActivity can take it on the next
        // line.
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(server.printed("GET /api/v2/scorm/505/launch") && opened.getDataString().contains("/scorm/505/player"));
    }
}
