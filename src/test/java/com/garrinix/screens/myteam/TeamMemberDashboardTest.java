package com.garrinix.screens.myteam;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.dashboard.DashboardRebuildFragment;

/** A tap on a team member opens the member's own dashboard with their learning, over My team. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TeamMemberDashboardTest extends MyTeamTestBase {

    @Test
    public void tappingAMemberOpensTheirLearning() throws Exception {
        SPCActivity main = openTeam();
        RecyclerView list = section(main).findViewById(R.id.swipeListRecyclerView);
        list.getChildAt(0).performClick();
        // Bob's dashboard: his name and his one course in progress (alice has three).
        waitFor(() -> member(main) != null && shows(member(main), "Learnings (01)"));
        assertTrue(shows(member(main), "Learnings (01)"));
        assertTrue(shows(member(main), "Bob"));
    }

    private static View member(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof DashboardRebuildFragment ? f.getView() : null;
    }
}
