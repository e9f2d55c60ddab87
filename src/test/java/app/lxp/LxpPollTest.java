package app.lxp;

import static org.junit.Assert.assertTrue;

import android.view.View;

import app.lxp.poll.LXPPollFragment;
import app.skills.ComposeTree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** A poll card's question is answered from its detail; the answer is stored and the card then offers its responses. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Its lists lay out their items only with native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpPollTest extends LxpTestBase {
    private static final String POLL = "Where should the team meet for lunch?";

    @Test
    public void aPollIsAnswered() throws Exception {
        openCard(1, POLL, "Start quiz");
        ComposeTree.tap(topView(), "Start quiz");
        waitShown("The corner cafe");
        assertTrue(top() instanceof LXPPollFragment);
        ComposeTree.tap(topView(), "The food market");
        ComposeTree.tap(topView(), "Submit");
        waitFor(() -> ComposeTree.shows(dialog(), "Submit your answers?"));
        ComposeTree.tap(dialog(), "OK");
        waitShown("View responses");
        assertTrue(server.printed("POST /api/v2/polls/71/answer") && ComposeTree.shows(topView(), "View responses"));
    }

    /** The confirmation dialog, in a window of its own. */
    private static View dialog() {
        List<View> windows = LxpCompose.windows();
        return windows.get(windows.size() - 1);
    }
}
