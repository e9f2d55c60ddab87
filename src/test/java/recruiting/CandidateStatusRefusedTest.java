package recruiting;

import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A candidate marked as interviewed before any of her interviews has taken place: the server refuses and the user is told. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CandidateStatusRefusedTest extends RecruitingTestBase {

    @Test
    public void anInterviewNotYetHeldIsNotCompleted() throws Exception {
        View window = openCandidate(2, "Tom Becker"); // the Interviewing step; his interviews are in 2030
        changeStatus(window, main.getString(R.string.requisition_candidate_interview_completed));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getString(R.string.message_failed_update_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.printed("to INTERVIEW-COMPLETED"));
    }
}
