package checklist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import app.composables.AssignChecklistFragment;
import app.skills.ComposeTree;

/** K7: assigning the checklist to a learner who already holds it is refused by the server; the screen stays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistAssignRefusedTest extends ChecklistTestBase {

    @Test
    public void aLearnerWhoHoldsTheChecklistIsRefused() throws Exception {
        main = openMain("alice", "alice-pass1");
        View decor = main.getWindow().getDecorView();
        assertTrue(shadowOf(main).clickMenuItem(30));
        waitFor(() -> shows(decor, "Onboarding checklist"));
        tap(decor, "Onboarding checklist");
        waitFor(() -> shows(decor, "Bob Lee"));
        assertTrue(shadowOf(main).clickMenuItem(R.id.assign_menu));
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("AssignChecklistActionBottomSheetDialog") != null);
        View sheet = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AssignChecklistActionBottomSheetDialog"))
                .requireDialog().getWindow().getDecorView();
        waitFor(() -> ComposeTree.shows(sheet, "Checklist"));
        ComposeTree.tap(sheet, "Checklist");
        settle(decor, () -> ComposeTree.shows(decor, "Bob Lee"));
        ComposeTree.tap(decor, "Bob Lee");
        ComposeTree.tap(decor, "Assign");
        settle(decor, () -> "Bob Lee already has this checklist.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AssignChecklistFragment);
        assertFalse(server.printed("assigned to"));
    }
}
