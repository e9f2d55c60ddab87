/*
 * Drives Erin's inbox to a job offer and approves it through the on-screen controls. openInbox
 * logs her in, sets main and returns the inbox fragment. listIn finds the visible ListView inside
 * that fragment, and tapRow opens the row by its text. The accept button then gets raw touch
 * events, and the comment dialog is filled and confirmed; after the inbox hands off, the detail's
 * text and status are read from main.
 */
package app.ui.inbox;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A job offer waiting for Erin's approval shows its job, terms and candidate from her inbox, and is approved. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JobOfferApproveTest extends InboxTestBase {

    @Test
    public void aJobOfferIsApproved() throws Exception {
        Fragment inbox = openInbox("erin", "erin-pass1");
        ListView list = listIn(inbox.getView());
        // Waits for exactly three rows, so position 2 is the last one; setSelection scrolls it
        // into view, because tapRow only picks views that are shown.
        waitFor(() -> list.getCount() == 3);
        list.setSelection(2); // the oldest request, below the two requisitions
        waitFor(() -> shows(inbox.getView(), "Carol Diaz"));
        tapRow(inbox.getView(), "Carol Diaz");
        // The title and the offered amount must both show before the range, the name and the start
        // date are asserted, so the detail has loaded.
        waitFor(() -> shows(main, "Senior data analyst") && shows(main, "85000 USD"));
        assertTrue(shows(main, "70000 - 90000 USD"));
        assertTrue(shows(main, "Lena"));
        assertTrue(shows(main, "2027-02-01"));
        // Sends down and up events instead of calling performClick, so the button takes the same
        // event path as a finger.
        touch(main.findViewById(R.id.accept_btn), MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        Dialog comment = messageShown();
        ((EditText) comment.findViewById(R.id.dialog_txt_answer)).setText("Within the range.");
        comment.findViewById(R.id.dialog_btn_Ok).performClick();
        // The status view showing marks the end of the approval round trip; only then are the
        // request line and the approved text checked.
        waitFor(() -> main.findViewById(R.id.status).isShown());
        assertTrue(server.printed("POST /Saba/api/recruiting/joboffer/jboff000000000007301/approval/Approve"));
        assertTrue(shows(main, main.getString(R.string.notification_transcripts_approved)));
    }

    /**
     * Depth-first search: the view itself is returned when it is a ListView, shown or not. A list
     * found under a child is kept only when shown, so a hidden list in an earlier child is passed
     * over for later ones, and null comes back when none qualifies.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null && found.isShown()) return found;
            }
        }
        return null;
    }
}
