/*
 * Erin rejects a requisition from her inbox with a comment, and the screen is checked to show no
 * approval. The flow matches the approve tests but presses reject_btn: a tap, the comment dialog,
 * OK, and then a wait on the status view before the request line is asserted.
 */
package app.ui.inbox;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A requisition waiting for Erin's approval, opened from her inbox and rejected with a comment: the server keeps it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RequisitionRejectTest extends InboxTestBase {

    @Test
    public void aRequisitionIsRejected() throws Exception {
        Fragment inbox = openInbox("erin", "erin-pass1");
        waitFor(() -> shows(inbox.getView(), "Bob Lee"));
        tapRow(inbox.getView(), "Bob Lee");
        // The wait is on reject_btn, the button pressed next, with a null check because the detail
        // may not be laid out yet.
        waitFor(() -> main.findViewById(R.id.reject_btn) != null && main.findViewById(R.id.reject_btn).isShown());
        touch(main.findViewById(R.id.reject_btn), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        Dialog comment = messageShown();
        ((EditText) comment.findViewById(R.id.dialog_txt_answer)).setText("No budget this year.");
        comment.findViewById(R.id.dialog_btn_Ok).performClick();
        waitFor(() -> main.findViewById(R.id.status).isShown());
        assertTrue(server.printed("POST /Saba/api/recruiting/requisition/jobrq000000000007003/approval/Reject"));
        // After the rejection, accept is hidden and the approved notice text is absent, so this
        // outcome can't pass for an approval.
        assertFalse(main.findViewById(R.id.accept_btn).isShown());
        assertFalse(shows(main, main.getString(R.string.notification_transcripts_approved)));
    }
}
