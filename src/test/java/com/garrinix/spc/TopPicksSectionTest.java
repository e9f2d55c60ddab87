package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;


import app.recommendation.RecommendationFragment;

/** The top picks section (position 6 of the landing-page map) shows the server's recommendations. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TopPicksSectionTest extends LoginScreenTestBase {

    @Test
    public void theTopPicksShowTheRecommendations() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        main.selectTab(6);
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        waitFor(() -> shows(shown.getView(), "Effective feedback"));
        assertTrue(shown instanceof RecommendationFragment);
        assertTrue(shows(shown.getView(), "Effective feedback"));
    }

    /** Whether a view on screen under root holds the text. */
}
