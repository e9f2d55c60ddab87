/*
 * Follows View all from a team member's action items to MyTeamActionsFragment, then taps the
 * checklist there and expects ChecklistDetailFragment with the checklist's description. Each wait
 * checks both the fragment type in fragment_container and the text, so a matching text left on the
 * previous screen cannot satisfy it.
 */
package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.MyTeamActionsFragment;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import checklist.detail.ChecklistDetailFragment;

/** The View all of a team member's overdue action items lists them (the server's plan activities); the checklist among them opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TeamActionsListTest extends MyTeamTestBase {

    @Test
    public void viewAllListsTheItemsAndOpensTheChecklist() throws Exception {
        SPCActivity main = openTrainingHistory();
        waitFor(() -> shows(member(main), "Onboarding checklist for Bob"));
        tap(member(main), "View all");
        // The instanceof test comes first, so getView is only called on a MyTeamActionsFragment.
        waitFor(() -> top(main) instanceof MyTeamActionsFragment && shows(top(main).getView(), "Onboarding checklist for Bob"));
        tap(top(main).getView(), "Onboarding checklist for Bob");
        waitFor(() -> top(main) instanceof ChecklistDetailFragment && shows(top(main).getView(), "First weeks on the team."));
        assertTrue(shows(top(main).getView(), "First weeks on the team."));
    }

    /**
     * Null when the container is empty, which makes the instanceof checks false rather than
     * failing.
     */
    private static Fragment top(SPCActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
