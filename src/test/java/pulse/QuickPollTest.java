/*
 * Answers the quick poll opened from a push with one face for each part and a YES to the question
 * the happy face brings up. It then checks the answers the server printed and that the poll dialog
 * has closed.
 */
package pulse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The quick poll a push asks for is answered, a face for each part; the server keeps the answers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class QuickPollTest extends QuickPollTestBase {

    @Test
    public void thePollIsAnsweredAndSent() throws Exception {
        openPoll();
        click(R.id.ib_me_hpy);
        assertTrue(shows(poll.getWindow().getDecorView(), "Did you learn something new this week?"));
        click(R.id.rblistitemradio1);
        click(R.id.ib_mgmt_sad);
        click(R.id.ib_cmpy_neu);
        click(R.id.btn_submit_emoji);
        // The server line together with the closed dialog marks a finished send. The next assert
        // checks the first part's answer and its HPY face.
        waitFor(() -> server.printed("quick poll of alice") && !poll.isShowing());
        assertTrue(server.printed("\"PERN\": {\"answers\": {\"plsqn000000000009411\": \"YES\"}, \"emoji\": \"HPY\"}"));
        assertFalse(poll.isShowing());
    }
}
