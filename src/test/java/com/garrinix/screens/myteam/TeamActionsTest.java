package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A team member's Training history tab lists the manager's action items about that member (overdue and awaiting approval). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TeamActionsTest extends MyTeamTestBase {

    @Test
    public void listsTheMembersActionItems() throws Exception {
        SPCActivity main = openTrainingHistory();
        waitFor(() -> shows(member(main), "Onboarding checklist for Bob"));
        assertTrue(shows(member(main), "Onboarding checklist for Bob"));
        assertTrue(shows(member(main), "Approve: Advanced Kotlin for Bob"));
    }
}
