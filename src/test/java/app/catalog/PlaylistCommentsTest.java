package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.playlist.comment.PlaylistCommentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A playlist shows its first ratings and comments; View all opens the screen that lists them all. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaylistCommentsTest extends CatalogTestBase {

    @Test
    public void aPlaylistsCommentsAreListed() throws Exception {
        Fragment catalog = section(4, "Rating");
        waitFor(() -> shows(catalog.getView(), "Leadership"));
        tap(catalog.getView(), "Leadership");
        Fragment items = opened();
        waitFor(() -> { scrollTo(items.getView(), "New manager essentials"); return shows(items.getView(), "New manager essentials"); });
        tap(items.getView(), "New manager essentials");
        Fragment playlist = opened();
        // The detail shows the first three, and View all since there are more.
        waitFor(() -> shows(playlist.getView(), "Short and useful.") && shows(playlist.getView(), "View all"));
        assertTrue(shows(playlist.getView(), "Good, but short on examples."));
        assertFalse(shows(playlist.getView(), "Would like a part on hard conversations."));
        tap(playlist.getView(), "View all");
        Fragment comments = opened();
        assertTrue(comments instanceof PlaylistCommentFragment);
        assertEquals("Comments", main.getTitleString());
        // The comments screen lists them all, the fourth that the detail leaves out too.
        waitFor(() -> { scrollTo(comments.getView(), "Would like a part on hard conversations."); return shows(comments.getView(), "Would like a part on hard conversations."); });
    }
}
