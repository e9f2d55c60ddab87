/*
 * Opens the first candidate of the first requisition, picks the rejected status, and works the
 * reason dialog that follows. Pressing the positive button with no reason picked must show the
 * not-selected toast and leave the dialog open. After the reason at index 1 is picked, the server
 * must log the rejection with that reason, and the reloaded requisition must show 0 in its New
 * step.
 */
package recruiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A candidate is rejected only with a reason: without one the dialog stays and asks for it; with one the server keeps it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CandidateRejectTest extends RecruitingTestBase {

    @Test
    public void rejectsACandidateWithAReason() throws Exception {
        View window = openCandidate(0, "Priya Shah");
        changeStatus(window, main.getString(R.string.requisition_candidate_rejected));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner reasons = dialog.findViewById(R.id.candidate_status_message_spinner);
        // Item 1 is the reason picked later, while the selection the dialog opens with counts as
        // no reason, as the first press shows.
        assertEquals("Skills do not match", reasons.getAdapter().getItem(1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // no reason chosen yet
        // The test waits for the toast first, because reading the latest toast before one is shown
        // gives null.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.message_reason_not_selected_error), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        reasons.setSelection(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.printed("alice set reqcd000000000007101 to REJECTED SKILLS"));
        // The requisition is loaded again: its New step is empty.
        waitFor(() -> "0".equals(((TextView) ((ViewGroup) ((ViewGroup) window.findViewById(R.id.requisitionsDetailTab))
                .getChildAt(0)).getChildAt(1)).getText().toString()));
    }
}
