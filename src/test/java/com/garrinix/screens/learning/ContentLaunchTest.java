/*
 * Logs in, taps Launch on a course in My learning's In progress list, and checks that content_main
 * then holds the content player, with the lesson's title and the URL its web view last loaded. The
 * static helpers launchSafetyBasics and player are shared with ContentSignOffTest, which uses them
 * to reach the player's Done button.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import app.content.player.ContentPlayerFragment;

/** Launch on a course in My learning opens its online lesson in the content player, at the server's launch URL. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ContentLaunchTest extends LoginScreenTestBase {

    @Test
    public void launchOpensTheLessonInThePlayer() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        launchSafetyBasics(main);

        // Each part is needed: player() stays null until webContainer has a child, and the URL
        // stays null until a page is loaded.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof ContentPlayerFragment
                && player(main) != null && shadowOf(player(main)).getLastLoadedUrl() != null);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(shown instanceof ContentPlayerFragment);
        assertTrue(shows(shown.getView(), "Safety basics: lesson"));
        // The URL is the failure message, so a failure shows what was loaded; only its path's end
        // is compared, so the server's host does not matter.
        assertTrue(shadowOf(player(main)).getLastLoadedUrl(),
                shadowOf(player(main)).getLastLoadedUrl().endsWith("/content/player/lesson/subsc000000000006001/safety-1"));
    }

    /** Taps Launch on Safety basics in My learning's In progress list. */
    static void launchSafetyBasics(SPCActivity main) throws InterruptedException {
        waitFor(() -> shows(main, "Safety basics"));
        MyLearningListTest.open(main, "In progressLearnings");
        waitFor(() -> shows(main, "Launch"));
        ArrayList<View> found = new ArrayList<>();
        // The search covers only fragContainer, and the first match is tapped; with none, get(0)
        // throws.
        main.findViewById(R.id.fragContainer).findViewsWithText(found, "Launch", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The player's web view, once the content player shows and has one. */
    static WebView player(SPCActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        // A missing fragment or view gives null rather than throwing, so callers can wait on it.
        ViewGroup web = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.webContainer);
        // The first child of webContainer is cast to a WebView.
        return web != null && web.getChildCount() > 0 ? (WebView) web.getChildAt(0) : null;
    }
}
