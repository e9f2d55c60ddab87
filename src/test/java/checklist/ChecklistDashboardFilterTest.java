package checklist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.skills.ComposeTree;

import com.garrinix.screens.fendaRio.FendaRioFragment2;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The evaluator's dashboard filter: a learner picked in the filter sheet leaves only that learner's checklists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ChecklistDashboardFilterTest extends ChecklistTestBase {

    @Test
    public void aLearnerPickedInTheFilterNarrowsTheList() throws Exception {
        main = openStandardTab(this);
        View decor = main.getWindow().getDecorView();
        filterByLearner(main, "Erin Brooks");
        waitFor(() -> shows(decor, "Pallet truck pre-shift check") && !shows(decor, "Shop floor safety walk"));
    }

    /** Alice opens the dashboard (menu page 30) on its standard tab: the learner-led checklists she evaluates, Erin's and her own. */
    static SPCActivity openStandardTab(ChecklistTestBase test) throws Exception {
        SPCActivity main = test.openMain("alice", "alice-pass1");
        View decor = main.getWindow().getDecorView();
        assertTrue(shadowOf(main).clickMenuItem(30));
        waitFor(() -> shows(decor, "Onboarding checklist"));
        TabLayout tabs = dashboard(main).getView().findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) if ("Standard".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        waitFor(() -> shows(decor, "Pallet truck pre-shift check") && shows(decor, "Shop floor safety walk"));
        return main;
    }

    /** Opens the filter sheet from the tab's filter icon, picks the learner among those the sheet lists and applies it. */
    static void filterByLearner(SPCActivity main, String learner) throws Exception {
        shownTab(main).findViewById(R.id.empty_details).performClick();
        waitFor(() -> sheet() != null && ComposeTree.shows(sheet(), learner));
        ComposeTree.tap(sheet(), learner);
        waitFor(() -> ComposeTree.shows(sheet(), "Checked. " + learner));
        ComposeTree.tap(sheet(), "Apply");
    }

    private static Fragment dashboard(SPCActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FendaRioFragment2).findFirst().orElseThrow(AssertionError::new);
    }

    /** The dashboard tab on screen (the pager holds both). */
    static View shownTab(SPCActivity main) {
        return dashboard(main).getChildFragmentManager().getFragments().stream()
                .map(Fragment::getView).filter(v -> v != null && v.isShown()).findFirst().orElseThrow(AssertionError::new);
    }

    /** The filter sheet's window, while it shows. */
    private static View sheet() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }
}
