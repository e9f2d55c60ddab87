/*
 * Assigns the onboarding checklist to Carol Diaz from the learner list, then checks the success
 * toast and the server's log line naming the checklist and learner ids. The static assign helper
 * holds the tap sequence so that ChecklistAssignRefusedTest can drive the same flow with another
 * learner. The helper only taps and leaves the caller to wait for the outcome.
 */
package checklist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.skills.ComposeTree;

/** From a checklist's learners on the evaluator dashboard, the checklist is assigned to another learner. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistAssignTest extends ChecklistTestBase {

    @Test
    public void aChecklistIsAssignedToALearner() throws Exception {
        View decor = openOnboardingLearners();
        assign(main, decor, "Carol Diaz");
        settle(decor, () -> "Checklist assigned".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.printed("stand-in: checklist chkls000000000007001 assigned to emplo000000000001003"));
    }

    /** From the learner list: Assign, the sheet's Checklist, the learner picked on the assignment screen, Assign. */
    static void assign(SPCActivity main, View decor, String learner) throws InterruptedException {
        assertTrue(shadowOf(main).clickMenuItem(R.id.assign_menu));
        // The sheet is found by tag and may be added only after the click returns, so the wait
        // comes first; requireDialog throws if there is no dialog yet.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AssignChecklistActionBottomSheetDialog") != null);
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AssignChecklistActionBottomSheetDialog"))
                .requireDialog().getWindow().getDecorView();
        waitFor(() -> ComposeTree.shows(sheet, "Checklist"));
        ComposeTree.tap(sheet, "Checklist");
        // The learner list is looked for on the screen's own view tree, not inside the sheet.
        settle(decor, () -> ComposeTree.shows(decor, learner));
        ComposeTree.tap(decor, learner);
        ComposeTree.tap(decor, "Assign");
    }
}
