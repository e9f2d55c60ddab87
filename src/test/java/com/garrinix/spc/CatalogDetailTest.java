/*
 * Logs in as alice, switches the bottom navigation to the catalog, and checks that the catalog
 * fragment lists seeded courses, a heading and a price. It then taps the Effective feedback course
 * and checks that the fragment container holds a CourseDetailFragment with the server's
 * description and title, and that the title reads Course details. waitFor covers content that
 * arrives asynchronously, and idleMainLooper runs the posted UI work after each navigation.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.inject.course.CourseDetailFragment;

/** The catalog section shows the seed's catalog courses, and a tap on one opens its detail from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CatalogDetailTest extends LoginScreenTestBase {

    @Test
    public void aCatalogCourseOpensItsDetail() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 4 of the landing-page map (CATALOG).
        main.binding.bottomNavigation.setSelectedItemId(4);
        ShadowLooper.idleMainLooper();
        Fragment catalog = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        // Once Time management shows, the list has loaded, so the checks that follow read it
        // without waiting.
        waitFor(() -> shows(catalog.getView(), "Time management"));
        assertTrue(shows(catalog.getView(), "Featured courses"));
        assertTrue(shows(catalog.getView(), "USD 120.00"));

        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText gives the view holding the title text, which is not always the view
        // that takes clicks.
        catalog.getView().findViewsWithText(found, "Effective feedback", View.FIND_VIEWS_WITH_TEXT);
        // The card around the title takes the tap.
        View card = found.get(0);
        // Climbs the parent chain and stops at the first ancestor with a click listener.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        ShadowLooper.idleMainLooper();
        // The detail goes into fragment_container, which is a different container from the
        // dashboard_fragment the catalog sits in.
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof CourseDetailFragment);
        // The description appearing shows that the server's answer has reached the detail, so the
        // later checks need no wait.
        waitFor(() -> shows(detail.getView(), "Give feedback that helps people grow"));
        assertEquals("Course details", main.getTitleString());
        assertTrue(shows(detail.getView(), "Effective feedback"));
        assertTrue(shows(detail.getView(), "2.0"));
        assertTrue(shows(detail.getView(), "Give feedback that helps people grow: prepare, say it plainly, agree on next steps."));
    }
}
