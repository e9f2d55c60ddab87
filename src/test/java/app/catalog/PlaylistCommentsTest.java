package app.catalog;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.playlist.comment.PlaylistCommentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** E22: a playlist shows its ratings and comments; View all lists them on a screen of their own. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlaylistCommentsTest extends CatalogTestBase {

    @Test
    public void aPlaylistsCommentsAreListed() throws Exception {
        Fragment catalog = section(4);
        waitFor(() -> shows(catalog.getView(), "Leadership"));
        tap(catalog.getView(), "Leadership");
        Fragment items = opened();
        waitFor(() -> shows(items.getView(), "New manager essentials"));
        tap(items.getView(), "New manager essentials");
        Fragment playlist = opened();
        waitFor(() -> shows(playlist.getView(), "Short and useful."));
        tap(playlist.getView(), "View all");
        Fragment comments = opened();
        assertTrue(comments instanceof PlaylistCommentFragment);
        waitFor(() -> shows(comments.getView(), "Short and useful."));
    }
}
