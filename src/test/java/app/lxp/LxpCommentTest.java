package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;
import lxp.comments.LxpCommentsFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The card's comment icon opens its comments; a comment refused by the server leaves the list as it was, one posted there is stored and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its lists lay out their items only with native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpCommentTest extends LxpTestBase {

    @Test
    public void aCommentIsPostedAndListed() throws Exception {
        // Another user's comment is listed.
        openFeed(seed -> seed.getJSONObject("lxp").getJSONArray("cards").getJSONObject(0).put("comments",
                new JSONArray().put(new JSONObject().put("id", 901).put("message", "Worth a second read").put("by", "bob"))), CARD);
        tap(CARD);
        waitShown("Comments");
        ComposeTree.tap(topView(), "Comments");
        waitShown("Worth a second read");
        assertTrue(top() instanceof LxpCommentsFragment);
        // Send with the field empty: the feed's server refuses it, and the list is drawn again as it was.
        LxpCompose.tapLast(topView());
        waitFor(() -> server.printed("POST /api/v2/cards/501/comments.json") && shows(main, "Unable to get data"));
        waitShown("Worth a second read");
        assertTrue(ComposeTree.shows(topView(), "Bob Lee") && !ComposeTree.shows(topView(), "Alice Martin"));
        ComposeTree.type(topView(), "Clear and short");
        waitShown("Clear and short");
        LxpCompose.tapLast(topView());
        // The list shows the comment under its author once the server has stored it.
        waitShown("Alice Martin");
        assertTrue(server.printedCount("POST /api/v2/cards/501/comments.json") == 2);
        assertTrue(ComposeTree.shows(topView(), "Alice Martin") && ComposeTree.shows(topView(), "Clear and short"));
    }
}
