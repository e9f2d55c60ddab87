/*
 * Opens the main screen through the login base class, switches the bottom navigation by item id,
 * and drains the main looper so that the section change has run before dashboard_fragment is read.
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

/** A second landing-page section chosen in the bottom navigation takes the dashboard's place. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SPCActivitySectionTest extends LoginScreenTestBase {

    @Test
    public void theCatalogSectionShowsItsScreen() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 4 of the landing-page map (CATALOG).
        main.binding.bottomNavigation.setSelectedItemId(4);
        // setSelectedItemId only queues the fragment change; idling the main looper runs it before
        // the container is read.
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(shown instanceof CatalogFragment);
        // The view being shown means the section's layout is attached and visible, not only added.
        assertTrue(shown.getView().isShown());
        // The item id is also the section's position, so it must still read 4 after the switch.
        assertEquals(4, main.binding.bottomNavigation.getSelectedItemId());
    }
}
