/*
 * Opens the seed's card at index 3, starts its one-question quiz, picks the answer, reviews and
 * submits. It then checks that the server received the answer and that the card now offers a
 * retake.
 */
package app.lxp;

import static org.junit.Assert.assertTrue;

import app.skills.ComposeTree;
import app.zalvotra.QuizViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** A quiz card's question is answered and the quiz submitted from its summary; the card then offers its review. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpQuizTest extends LxpTestBase {

    @Test
    public void aQuizIsTaken() throws Exception {
        // Index 3 marks cards 0 to 2 as not official, so the quiz card leads the carousel; the
        // detail must show Start quiz before the tap goes on.
        openCard(3, "Which step comes first in design thinking?", "Start quiz");
        ComposeTree.tap(topView(), "Start quiz");
        waitShown("Empathise");
        assertTrue(top() instanceof QuizViewFragment && ComposeTree.shows(topView(), "Question 1 of 1"));
        ComposeTree.tap(topView(), "Empathise");
        ComposeTree.tap(topView(), "Review");
        waitShown("Submit");
        ComposeTree.tap(topView(), "Submit");
        waitShown("Review quiz");
        assertTrue(server.printed("POST /api/v2/quizzes/81/answer") && ComposeTree.shows(topView(), "Retake quiz"));
    }
}
