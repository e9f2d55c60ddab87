package recruiting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** H3: a new candidate's status is changed to Interviewing from her review; the server keeps it and the steps are counted again,
 *  and the reloaded candidate page is not taken for a comment stream (no ClassCastException logged). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CandidateStatusChangeTest extends RecruitingTestBase {

    @Test
    public void movesACandidateToInterviewing() throws Exception {
        View window = openCandidate(0, "Priya Shah"); // the New step
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(logged, true));
        changeStatus(window, main.getString(R.string.requisition_candidate_interviewing));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.printed("alice set reqcd000000000007101 to INTERVIEWING"));
        // The requisition is loaded again: its Interviewing step now holds both candidates.
        waitFor(() -> "2".equals(stepCount(window, 1)));
        assertTrue("0".equals(stepCount(window, 0)));
        pause(); // the candidate page asked for beside the requisition has come too
        System.setErr(err);
        assertFalse("ClassCastException logged", logged.toString().contains("ClassCastException"));
    }

    private static String stepCount(View window, int step) {
        ViewGroup tab = (ViewGroup) ((ViewGroup) window.findViewById(R.id.requisitionsDetailTab)).getChildAt(step * 2);
        return ((TextView) tab.getChildAt(1)).getText().toString();
    }
}
