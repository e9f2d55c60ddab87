/*
 * Checks the submit rule on alice's default checklist. A first submit with nothing checked brings
 * up a refusal message. The three items are then checked one at a time, each waited on through the
 * evaluated counter. A second submit then offers a list of outcomes, and its first entry closes
 * the checklist.
 */
package checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.garrinix.spc.R;

/**
 * A checklist whose items must all be complete refuses the submit until they are; then the
 * evaluator submits it as successful and the server closes it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistSubmitTest extends ChecklistTestBase {

    @Test
    public void submitsOnceEveryItemIsComplete() throws Exception {
        openChecklist();
        View submit = screen.findViewById(R.id.buttonSubmit);
        submit.performClick();
        // Idling the main looper runs the click's posted work, so the refusal dialog exists before
        // messageShown reads it.
        ShadowLooper.idleMainLooper();
        Dialog refused = messageShown();
        assertTrue(shows(refused.getWindow().getDecorView(), "Complete every item before you submit."));
        refused.dismiss();

        // Each wait on the n/3 counter makes the previous check reach the screen before the next
        // box is ticked; 3 is the item count across both sections.
        itemBox("Before you start", "Read the safety guide").setChecked(true);
        waitFor(() -> shows(screen, "1/3 items evaluated"));
        itemBox("Before you start", "Find the fire exits").setChecked(true);
        waitFor(() -> shows(screen, "2/3 items evaluated"));
        itemBox("On the floor", "Wear the protective gear").setChecked(true);
        waitFor(() -> shows(screen, "3/3 items evaluated"));

        submit.performClick();
        ShadowLooper.idleMainLooper();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked instanceof AlertDialog && asked.isShowing());
        ListView choices = ((AlertDialog) asked).getListView();
        // Position 0 is the first outcome in the dialog's list, which the test expects to mark the
        // checklist Successful.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        waitFor(() -> shows(screen, "Successful"));
        assertEquals(View.GONE, submit.getVisibility());
    }
}
