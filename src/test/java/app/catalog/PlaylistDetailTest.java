/*
 * Opens the "New manager essentials" playlist from the Leadership category and checks that it
 * lists its items and starts out unfollowed. The test then follows it, goes back, and reopens it
 * to see Unfollow again. Finally it taps an item and expects the course detail screen with its
 * title.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.inject.course.CourseDetailFragment;
import app.playlist.comment.PlayListDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A playlist in a catalog category opens with its items; the user follows it, then unfollows it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaylistDetailTest extends CatalogTestBase {

    @Test
    public void aPlaylistOpensAndIsFollowed() throws Exception {
        Fragment catalog = section(4);
        waitFor(() -> shows(catalog.getView(), "Leadership"));
        tap(catalog.getView(), "Leadership");
        Fragment items = opened();
        // The playlist may lie below the first rows, so each wait round scrolls toward it before
        // checking.
        waitFor(() -> { scrollTo(items.getView(), "New manager essentials"); return shows(items.getView(), "New manager essentials"); });
        tap(items.getView(), "New manager essentials");
        Fragment playlist = opened();
        assertTrue(playlist instanceof PlayListDetailFragment);
        waitFor(() -> shows(playlist.getView(), "Time management"));
        assertTrue(shows(playlist.getView(), "Effective feedback"));
        // No Unfollow before the tap, so the Unfollow seen later can only come from the Follow
        // tap.
        assertFalse(shows(playlist.getView(), "Unfollow"));

        tap(playlist.getView(), "Follow");
        waitFor(() -> shows(playlist.getView(), "Unfollow"));
        assertTrue(shows(playlist.getView(), "Unfollow"));
        // Opened again, it reads the follow back from the server; an item opens its detail.
        main.onBackPressed();
        // The back press pops the detail; idling the looper brings the category list back before
        // it is tapped again.
        ShadowLooper.idleMainLooper();
        tap(items.getView(), "New manager essentials");
        Fragment again = opened();
        waitFor(() -> shows(again.getView(), "Time management"));
        assertTrue(shows(again.getView(), "Unfollow"));
        // Tapping an item should replace the playlist with a CourseDetailFragment.
        tap(again.getView(), "Time management");
        assertTrue(opened() instanceof CourseDetailFragment);
        // The title check shows the course detail is the screen in front, not just a fragment that
        // was created.
        assertEquals("Course details", main.getTitleString());
    }
}
