package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;


import profile.ui2.ProfileTabsFragment;

/** The People section lists the people the user follows and the people suggested to them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PeopleSectionTest extends LoginScreenTestBase {

    @Test
    public void thePeopleSectionListsConnectionsAndSuggestions() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 8 of the landing-page map (PEOPLE), in the overflow menu.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(8));
        waitFor(() -> shows(main, "Bob Lee") && shows(main, "Carol Diaz"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof ProfileTabsFragment);
        assertEquals("People", main.getTitleString());
        // Bob is in alice's connections; Carol, whom she does not follow, is suggested.
        assertTrue(shows(main, "Bob Lee"));
        assertTrue(shows(main, "Developer"));
        assertTrue(shows(main, "Carol Diaz"));
        // Each list has its heading above it.
        assertEquals("Following", heading(main, R.id.profile_connections_container));
        assertEquals("Suggested", heading(main, R.id.profile_request_container));
    }

    private static String heading(SPCActivity main, int list) {
        return ((TextView) ((ViewGroup) main.findViewById(list).getParent()).getChildAt(0)).getText().toString();
    }
}
