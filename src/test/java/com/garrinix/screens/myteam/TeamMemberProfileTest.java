/*
 * Sets the LearningPlan service to false in the seed data before opening the app, then taps the
 * first member on the team list and expects ProfileFragment with the member's name and job title.
 * profile returns a view only while fragment_container holds a ProfileFragment, so the wait can
 * test for null.
 */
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

import profile.ProfileFragment;

/** On a site without the learning plan (no premium features), a team member tapped opens the member's profile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TeamMemberProfileTest extends MyTeamTestBase {

    @Test
    public void withoutPremiumFeaturesAMemberOpensTheirProfile() throws Exception {
        // Under common.services in the seed JSON, LearningPlan false is the only change from the
        // default seed.
        SPCActivity main = openMain(seed -> seed.getJSONObject("common").getJSONObject("services").put("LearningPlan", false));
        // Selects the bottom navigation item by its id 3, not by position; the next wait expects
        // that section to list Bob Lee.
        main.binding.bottomNavigation.setSelectedItemId(3);
        waitFor(() -> shows(section(main), "Bob Lee"));
        RecyclerView list = section(main).findViewById(R.id.swipeListRecyclerView);
        // The click goes straight to the list's first row, which the test expects to be Bob Lee's.
        list.getChildAt(0).performClick();
        waitFor(() -> profile(main) != null && shows(profile(main), "Developer"));
        assertTrue(shows(profile(main), "Bob Lee") && shows(profile(main), "Developer"));
    }

    private static View profile(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof ProfileFragment ? f.getView() : null;
    }
}
