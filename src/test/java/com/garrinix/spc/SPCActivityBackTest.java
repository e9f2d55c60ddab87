package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.screens.learning.learningList.LearningListFragment;
import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * Back on the main screen closes the screen opened over the section first, then, on the landing
 * section, leaves the app. A tall screen, so that the dashboard lays out its in-progress ribbon.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class SPCActivityBackTest extends LoginScreenTestBase {

    @Test
    public void backClosesTheOpenScreenThenLeavesTheApp() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        ArrayList<View> ribbon = new ArrayList<>();
        waitFor(() -> {
            main.getWindow().getDecorView().findViewsWithText(ribbon, "Learnings in progress", View.FIND_VIEWS_WITH_TEXT);
            return !ribbon.isEmpty();
        });
        // "View all" of the in-progress ribbon opens the learning list over the dashboard.
        ((View) ribbon.get(0).getParent()).findViewById(R.id.txt_view_all).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof LearningListFragment);
        assertEquals(View.GONE, main.findViewById(R.id.dashboard_fragment).getVisibility());

        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dashboard_fragment).getVisibility());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }
}
