package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A tap on a team member opens the member's own dashboard with their learning, over My team. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TeamMemberDashboardTest extends MyTeamTestBase {

    @Test
    public void tappingAMemberOpensTheirLearning() throws Exception {
        // Bob's dashboard: his name and his one course in progress (alice has three).
        SPCActivity main = openMember();
        assertTrue(shows(member(main), "Learnings (01)"));
        assertTrue(shows(member(main), "Bob"));
    }
}
