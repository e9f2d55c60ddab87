package recruiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** On a phone, a new candidate's row is seen and her status is changed to Interviewing from her review; the server keeps it,
 *  the steps and the requisition's candidates are counted again, and the reloaded candidate page is not taken for a comment
 *  stream (no ClassCastException logged). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h731dp-xxhdpi") // the phone
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CandidateStatusChangeTest extends RecruitingTestBase {

    @Test
    public void movesACandidateToInterviewing() throws Exception {
        View window = openCandidate(0, "Priya Shah"); // the New step
        assertTrue("the candidate's row is seen", Drawn.seen(((ViewGroup) window.findViewById(R.id.tabResultsContainer)).getChildAt(0)));
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(logged, true));
        changeStatus(window, main.getString(R.string.requisition_candidate_interviewing));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.printed("alice set reqcd000000000007101 to INTERVIEWING"));
        // The requisition is loaded again: its Interviewing step now holds both candidates.
        waitFor(() -> "2".equals(stepCount(window, 1)));
        assertTrue("0".equals(stepCount(window, 0)));
        assertEquals("Candidates (2)", ((TextView) window.findViewById(R.id.leftSwitch)).getText().toString());
        pause(); // the candidate page asked for beside the requisition has come too
        System.setErr(err);
        assertFalse("ClassCastException logged", logged.toString().contains("ClassCastException"));
    }

    private static String stepCount(View window, int step) {
        ViewGroup tab = (ViewGroup) ((ViewGroup) window.findViewById(R.id.requisitionsDetailTab)).getChildAt(step * 2);
        return ((TextView) tab.getChildAt(1)).getText().toString();
    }
}
