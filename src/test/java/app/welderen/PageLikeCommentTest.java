/*
 * Opens the default workspace, switches its pager to the pages tab, and adds a like and a comment
 * on the Holiday calendar page. Counts read before and after each action tie each change to the
 * user: "1 like" becomes "2 likes" after the feedback POST, and "1 comment" becomes "2 comments"
 * after the comment POST.
 */
package app.welderen;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.workspace.ui.WorkspaceTestBase;

/** A page of the default workspace's pages tab opens; the user likes it and comments on it, and the comment is listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PageLikeCommentTest extends WorkspaceTestBase {

    @Test
    public void aPageIsLikedAndCommented() throws Exception {
        Fragment workspace = openWorkspace();
        ((ViewPager) workspace.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        // The pager was moved to index 2, the third tab; the page title is awaited there before it
        // is tapped.
        waitFor(() -> shows(workspace.getView(), "Holiday calendar"));
        tap(workspace.getView(), "Holiday calendar");
        waitFor(() -> shows(main, "1 like") && shows(main, "1 comment"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PageDetailFragment);
        assertTrue(shows(main, "1 attachment"));
        // Clicking the subtitle view adds the like; the feedback POST is awaited before the new
        // count is read.
        main.findViewById(R.id.pageDetailSubtitleView).performClick();
        waitFor(() -> server.printed("POST /Saba/api/activitystream/entry/asent0000000000009001/feedback"));
        assertTrue(shows(main, "2 likes"));
        // The title view opens the comments list, which is checked to be PageCommentsFragment once
        // a listed comment shows.
        main.findViewById(R.id.pageDetailTitleView).performClick();
        waitFor(() -> shows(main, "Is the 24th a full day off?"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PageCommentsFragment);
        ((EditText) main.findViewById(R.id.search_ET)).setText("Yes, the whole day.");
        // The comment typed into search_ET is sent by filter_BackBtn; both the comment text and
        // the new count are awaited.
        main.findViewById(R.id.filter_BackBtn).performClick();
        waitFor(() -> shows(main, "Yes, the whole day.") && shows(main, "2 comments"));
        assertTrue(server.printed("POST /Saba/api/sabasocial/discussion/comment/wpage000000000009001"));
        assertTrue(shows(main, "Yes, the whole day."));
    }
}
