package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;


import groups.ui.GroupsTabsFragment;

/** The Groups section lists the groups the user is in and the groups open to them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupsSectionTest extends LoginScreenTestBase {

    @Test
    public void theGroupsSectionListsMyGroupsAndNewGroups() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 9 of the landing-page map (GROUPS), in the overflow menu.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(9));
        waitFor(() -> shows(main, "Android guild") && shows(main, "Book club"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof GroupsTabsFragment);
        // alice is in the Android guild (two members); the Book club and Budget planning are others' groups.
        assertTrue(shows(main, "Android guild"));
        assertTrue(shows(main, "Members: 2"));
        assertTrue(shows(main, "Book club"));
        assertTrue(shows(main, "Budget planning"));
    }

}
