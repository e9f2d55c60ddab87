/*
 * Seeds the learning feed so its third card is a moderated training event, opens that card's
 * detail from the featured carousel and registers. It then checks the pending notice, the
 * sent-request message and the Unregister action.
 */
package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** On a moderated training event a registration is a request: it waits for the organiser's approval. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpModeratedTest extends LxpTestBase {
    private static final String EVENT = "A one-day design sprint for the team";

    @Test
    public void aRegistrationWaitsForApproval() throws Exception {
        openFeed(seed -> {
            // The first two cards lose isOfficial, so the event at index 2 leads the featured
            // carousel and openFeed can wait for its text.
            for (int i = 0; i < 2; i++) seed.getJSONObject("lxp").getJSONArray("cards").getJSONObject(i).put("isOfficial", false);
            seed.getJSONObject("lxp").getJSONArray("cards").getJSONObject(2).getJSONObject("trainingDetails").put("registrationType", "moderated");
        }, EVENT);
        tap(EVENT);
        waitShown("Register");
        ComposeTree.tap(topView(), "Register");
        waitShown("Your registration is waiting for approval");
        // The request message is searched across the whole main screen, while Unregister is looked
        // for in the Compose screen on top.
        assertTrue(shows(main, "Your registration request is sent") && ComposeTree.shows(topView(), "Unregister"));
    }
}
