package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.screens.learning.learningList.LearningListFragment;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The dashboard's learnings counts open My learning with the server's enrollments of that status. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class MyLearningListTest extends LoginScreenTestBase {

    @Test
    public void theLearningCountsOpenMyLearningByStatus() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        waitFor(() -> shows(main, "Safety basics"));

        // In progress: the course being taken, with its Launch action from the server.
        open(main, "In progressLearnings");
        waitFor(() -> shows(main, "Launch"));
        assertTrue(shows(main, "Safety basics"));
        assertFalse(shows(main, "Writing clear reports"));
        main.onBackPressed();
        ShadowLooper.idleMainLooper();

        // Completed: only the finished course.
        open(main, "CompletedLearnings");
        waitFor(() -> shows(main, "Onboarding"));
        assertFalse(shows(main, "Safety basics"));
    }

    /** Taps the count of the dashboard's learnings card that the screen reader names so. */
    static void open(SPCActivity main, String count) {
        ArrayList<View> found = new ArrayList<>();
        main.findViewById(R.id.dashboard_fragment).findViewsWithText(found, count, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof LearningListFragment);
    }
}
