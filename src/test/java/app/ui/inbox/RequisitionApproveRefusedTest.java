/*
 * Erin approves a requisition from her inbox without typing a comment, and the server's refusal
 * shows up as a second dialog. The comment dialog is kept in a local so that the wait can tell it
 * apart from the failure message that follows.
 */
package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A requisition closed before Erin answers its approval request: the server refuses the approval and she is told. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RequisitionApproveRefusedTest extends InboxTestBase {

    @Test
    public void aClosedRequisitionIsNotApproved() throws Exception {
        Fragment inbox = openInbox("erin", "erin-pass1");
        waitFor(() -> shows(inbox.getView(), "Dave Nguyen"));
        tapRow(inbox.getView(), "Dave Nguyen");
        waitFor(() -> main.findViewById(R.id.accept_btn) != null && main.findViewById(R.id.accept_btn).isShown());
        touch(main.findViewById(R.id.accept_btn), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        Dialog comment = messageShown();
        // OK is pressed with the comment box left as it is.
        comment.findViewById(R.id.dialog_btn_Ok).performClick();
        // Waits for a dialog other than the comment one; comparing against comment keeps the
        // comment dialog from satisfying the wait.
        waitFor(() -> messageShown() != null && messageShown() != comment);
        assertTrue(server.printed("POST /Saba/api/recruiting/requisition/jobrq000000000007004/approval/Approve"));
        assertTrue(shows(messageShown().getWindow().getDecorView(), main.getString(R.string.res_actionFailed)));
        // The accept button still shows, so the refused approval left the request open to act on.
        assertTrue(main.findViewById(R.id.accept_btn).isShown());
    }
}
