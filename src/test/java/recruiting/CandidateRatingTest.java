/*
 * On a phone-sized screen, opens recruiting as alice and taps the first step of the first
 * requisition's row to open the candidate review. It checks that the rating bar is drawn where it
 * can be seen. It then sets both ratings and a comment, submits, and expects the comment and a
 * line naming the candidate on screen.
 */
package recruiting;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A candidate's review, seen on a phone below her row, rates her with a comment, which the server keeps and lists with the comments. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi") // the phone
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CandidateRatingTest extends RecruitingTestBase {

    @Test
    public void ratesACandidateWithAComment() throws Exception {
        View screen = openRecruiting("alice", "alice-pass1");
        waitFor(() -> shows(screen, "Android developer"));
        ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.requisitionsList)).getChildAt(0).findViewById(R.id.steps))
                .getChildAt(0).performClick(); // the New step: Priya Shah, not rated yet
        // Runs the main-thread work queued by the step click, so the review can be added to the
        // window.
        ShadowLooper.idleMainLooper();
        // The decor view spans the whole window, so the review's views are found wherever they
        // were added.
        View window = main.getWindow().getDecorView();
        waitFor(() -> window.findViewById(R.id.submitRatingBtn) != null && shows(window, "Priya Shah"));
        assertTrue("the review is seen", Drawn.seen(window.findViewById(R.id.rankingRatingBar)));
        ((RatingBar) window.findViewById(R.id.rankingRatingBar)).setRating(4);
        ((RatingBar) window.findViewById(R.id.durationRatingBar)).setRating(5);
        ((EditText) window.findViewById(R.id.commentEditText)).setText("Great portfolio.");
        window.findViewById(R.id.submitRatingBtn).performClick();
        waitFor(() -> shows(window, "Great portfolio."));
        // The line saying alice commented on the candidate shows that the server took the rating
        // with its comment.
        assertTrue(shows(window, "You commented on Priya Shah"));
    }
}
