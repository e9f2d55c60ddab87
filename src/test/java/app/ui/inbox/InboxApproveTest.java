package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A pending request to join the user's group, opened from the inbox and approved: the thread says it is approved. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InboxApproveTest extends InboxTestBase {

    @Test
    public void aPendingRequestIsApproved() throws Exception {
        Fragment inbox = openInbox();
        waitFor(() -> shows(inbox.getView(), "Carol Diaz"));
        tapRow(inbox.getView(), "Carol Diaz");
        waitFor(() -> main.findViewById(R.id.accept_btn) != null && main.findViewById(R.id.accept_btn).isShown());
        View approve = main.findViewById(R.id.accept_btn);
        // A press that the list takes for a scroll ends in a cancel, not a lift: nothing is approved.
        touch(approve, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL);
        pause();
        assertTrue(!main.findViewById(R.id.status).isShown() && approve.isShown());
        touch(approve, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        waitFor(() -> main.findViewById(R.id.status).isShown());
        assertTrue(server.printed("POST /Saba/api/inbox/alert000000000008003/action/"));
        assertTrue(shows(main, "Approved"));
        assertTrue(!main.findViewById(R.id.accept_btn).isShown());
    }
}
