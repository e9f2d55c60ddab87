/*
 * Submits the quick poll with a sad face for the first part while its required question is
 * unanswered, and expects the warning and no server post. It then answers the question and expects
 * the answer to reach the server.
 */
package pulse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The poll is not sent while a required question of the chosen face is unanswered; answered, it goes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuickPollRequiredTest extends QuickPollTestBase {

    @Test
    public void anUnansweredRequiredQuestionKeepsThePoll() throws Exception {
        openPoll();
        click(R.id.ib_me_sad);
        click(R.id.ib_mgmt_hpy);
        click(R.id.ib_cmpy_hpy);
        click(R.id.btn_submit_emoji);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Please answer all required questions."));
        // The server prints this line for any poll it receives, so its absence shows that nothing
        // was sent.
        assertFalse(server.printed("quick poll of alice"));
        messageShown().dismiss();
        click(R.id.ib_me_sad);
        click(R.id.rblistitemradio2);
        click(R.id.btn_submit_emoji);
        // The second radio item answers the question as NO, which the server prints under the
        // question's id.
        waitFor(() -> server.printed("\"plsqn000000000009411\": \"NO\""));
    }
}
