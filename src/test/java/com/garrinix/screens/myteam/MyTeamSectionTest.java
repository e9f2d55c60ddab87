package com.garrinix.screens.myteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** My team (landing page 3) lists a manager's direct reports with the state of their plans. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyTeamSectionTest extends MyTeamTestBase {

    @Test
    public void listsTheDirectReportsWithTheirPlanState() throws Exception {
        SPCActivity main = openTeam();
        assertTrue(shows(section(main), "Bob Lee"));
        assertTrue(shows(section(main), "Developer"));
        RecyclerView list = section(main).findViewById(R.id.swipeListRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Bob has an overdue checklist, Carol nothing left to do.
        assertTrue(shows(section(main), "Overdue activities"));
        assertTrue(shows(section(main), "All done"));
    }
}
