/*
 * Calls openDiscussions(false) on the main activity and checks that the dashboard_fragment
 * container then holds a shown ActivityListFragment. Only the swap of the fragment is checked, not
 * its content.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.di.viewmodel.CatalogFragment;

/** The discussions (activity list) the main screen opens show in its place. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiscussionsScreenTest extends LoginScreenTestBase {

    @Test
    public void theDiscussionsOpenOverTheDashboard() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        main.openDiscussions(false);
        // The fragment change is posted, so idling the main looper commits it before
        // findFragmentById reads the container.
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(shown instanceof activitylist.ActivityListFragment);
        assertTrue(shown.getView().isShown());
    }
}

