package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A star pressed on the card's detail rates it; the rating shows in its summary and in the ratings sheet. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpRateTest extends LxpTestBase {

    @Test
    public void aRatingIsStoredAndShown() throws Exception {
        openCard("0 (0 ratings)");
        LxpCompose.pressStar(topView(), 4);
        waitShown("4 (1 rating)");
        assertTrue(server.printed("PUT /api/v2/cards/501/rate.json?rating=4"));
        ComposeTree.tap(topView(), "4 (1 rating)");
        waitFor(() -> dialog("LXPRatingDialogue") != null && ComposeTree.shows(dialog("LXPRatingDialogue"), "4/5"));
        assertTrue(ComposeTree.shows(dialog("LXPRatingDialogue"), "1 Rating"));
    }
}
