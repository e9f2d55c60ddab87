/*
 * Seeds card 0 with one comment by bob and opens the card's comments. It then opens that comment's
 * menu sheet, picks Report and the Spam reason, and checks that the server's report request
 * carries the seeded comment id and the reason.
 */
package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;
import lxp.comments.LXPReportFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** Another user's comment is reported from its menu with a reason; the server stores the report. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpReportTest extends LxpTestBase {

    @Test
    public void aCommentIsReported() throws Exception {
        // Id 801 is what the report request's comment_id must carry at the end.
        openFeed(seed -> seed.getJSONObject("lxp").getJSONArray("cards").getJSONObject(0).put("comments",
                new JSONArray().put(new JSONObject().put("id", 801).put("message", "Buy cheap watches here").put("by", "bob"))), CARD);
        tap(CARD);
        waitShown("Comments");
        ComposeTree.tap(topView(), "Comments");
        waitShown("Buy cheap watches here");
        // The comment's menu icon leads its row.
        LxpCompose.tapFirst(topView());
        // The menu is a dialog fragment tagged language, and its window is null until shown, so
        // both checks are polled together.
        waitFor(() -> dialog("language") != null && ComposeTree.shows(dialog("language"), "Report"));
        ComposeTree.tap(dialog("language"), "Report");
        waitShown("Spam");
        assertTrue(top() instanceof LXPReportFragment);
        ComposeTree.tap(topView(), "Spam");
        // Waiting on Spam again draws a frame, so Compose lays out the chosen reason before Submit
        // is tapped.
        waitShown("Spam");
        ComposeTree.tap(topView(), "Submit");
        waitFor(() -> shows(main, "Your report has been submitted"));
        assertTrue(server.printed("POST /api/v2/comment_reportings?comment_id=801&reason=Spam") && shows(main, "Your report has been submitted"));
    }
}
