package com.garrinix.spc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import app.preview.VideoChannelListFragment;

/** The video channel section, chosen in the overflow menu, lists the channels the user may see. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoChannelSectionTest extends LoginScreenTestBase {

    @Test
    public void theVideoChannelSectionListsTheVisibleChannels() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 11 of the landing-page map (VIDEO CHANNEL); the bottom navigation has no room for it.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(11));
        waitFor(() -> shows(main.findViewById(R.id.dashboard_fragment), "Product demos"));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(shown instanceof VideoChannelListFragment);
        assertTrue(shows(shown.getView(), "Product demos"));
        assertTrue(shows(shown.getView(), "Safety talks"));
        // A private channel of someone else's, without alice among its members.
        assertFalse(shows(shown.getView(), "Team retros"));
    }
}
