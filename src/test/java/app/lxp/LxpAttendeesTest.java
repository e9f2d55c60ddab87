package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;
import lxp.attendees.LXPAttendeesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** X8: the organiser of a training event opens its attendees from the card and sees who registered. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpAttendeesTest extends LxpTestBase {
    private static final String EVENT = "A one-day design sprint for the team";

    @Test
    public void theOrganiserSeesTheAttendees() throws Exception {
        openFeed(seed -> {
            for (int i = 0; i < 2; i++) seed.getJSONObject("lxp").getJSONArray("cards").getJSONObject(i).put("isOfficial", false);
            seed.getJSONObject("lxp").getJSONArray("cards").getJSONObject(2).put("author", "alice");
        }, EVENT);
        tap(EVENT);
        // The attendees row offers the event's content.
        waitShown("Content");
        ComposeTree.tap(topView(), "Content");
        waitShown("Carol Diaz");
        assertTrue(top() instanceof LXPAttendeesFragment && ComposeTree.shows(topView(), "Carol Diaz"));
    }
}
