package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** A requisition waiting for Erin's approval, opened from her inbox and approved with a comment: the server keeps it; its cover letter and travel fields show, and its buttons read whole. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RequisitionApproveTest extends InboxTestBase {

    @Test
    public void aRequisitionIsApproved() throws Exception {
        Fragment inbox = openInbox("erin", "erin-pass1");
        waitFor(() -> shows(inbox.getView(), "Bob Lee"));
        tapRow(inbox.getView(), "Bob Lee");
        waitFor(() -> main.findViewById(R.id.accept_btn) != null && main.findViewById(R.id.accept_btn).isShown());
        // At the phone's width each button of the detail's row reads its word whole.
        for (int id : new int[] {R.id.addMessage, R.id.reject_btn, R.id.action_btn, R.id.accept_btn}) {
            TextView button = main.findViewById(id);
            assertTrue(button.getText().toString(), !button.isShown() || Drawn.seen(button) && Drawn.whole(button));
        }
        touch(main.findViewById(R.id.accept_btn), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        Dialog comment = messageShown();
        ((EditText) comment.findViewById(R.id.dialog_txt_answer)).setText("Budget agreed.");
        comment.findViewById(R.id.dialog_btn_Ok).performClick();
        waitFor(() -> main.findViewById(R.id.status).isShown());
        assertTrue(server.printed("POST /Saba/api/recruiting/requisition/jobrq000000000007003/approval/Approve"));
        assertTrue(shows(main, "Approved"));
        assertTrue(shows(main, "Job requisition: QA engineer"));
        assertTrue(shows(main, "Cover letter required: No"));
        assertTrue(shows(main, "Requires travel: No"));
    }
}
