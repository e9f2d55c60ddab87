package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;
import lxp.comments.LxpCommentsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** X3: the card's comment icon opens its comments; a comment posted there is stored and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its lists lay out their items only with native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpCommentTest extends LxpTestBase {

    @Test
    public void aCommentIsPostedAndListed() throws Exception {
        openCard("Comments");
        ComposeTree.tap(topView(), "Comments");
        waitShown("No comments");
        assertTrue(top() instanceof LxpCommentsFragment);
        ComposeTree.type(topView(), "Clear and short");
        waitShown("Clear and short");
        LxpCompose.tapLast(topView());
        // The list shows the comment under its author once the server has stored it.
        waitShown("Alice Martin");
        assertTrue(server.printed("POST /api/v2/cards/501/comments.json"));
        assertTrue(ComposeTree.shows(topView(), "Alice Martin") && ComposeTree.shows(topView(), "Clear and short"));
    }
}
