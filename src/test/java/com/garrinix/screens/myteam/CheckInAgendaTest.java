package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** T1: a manager opens the check-ins with a team member from the member's menu: the agenda lists its topics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckInAgendaTest extends MyTeamTestBase {

    @Test
    public void showsTheAgendaOfTheCheckIn() throws Exception {
        SPCActivity main = openCheckIns();
        waitFor(() -> shows(main, "Career goals"));
        assertTrue(shows(main, "Career goals"));
        assertTrue(shows(main, "Wants to lead the mobile team next year."));
    }
}
