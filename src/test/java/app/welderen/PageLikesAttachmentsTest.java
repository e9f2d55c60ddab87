/*
 * Opens the Holiday calendar page from the workspace's third tab and follows its two counts in
 * turn. The like count's view opens PageLikesFragment, which lists Bob Lee. Popping the back stack
 * returns to the page, whose attachment count then opens PageDetailFragment2 showing the
 * attachment.
 */
package app.welderen;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.workspace.ui.WorkspaceTestBase;

/** A page's like count lists who liked it, and its attachment count lists its attachments. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PageLikesAttachmentsTest extends WorkspaceTestBase {

    @Test
    public void aPageListsItsLikesAndAttachments() throws Exception {
        Fragment workspace = openWorkspace();
        ((ViewPager) workspace.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> shows(workspace.getView(), "Holiday calendar"));
        tap(workspace.getView(), "Holiday calendar");
        waitFor(() -> shows(main, "1 like"));
        // Clicking timeView opens the list of who liked the page.
        main.findViewById(R.id.timeView).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PageLikesFragment
                && shows(main, "Bob Lee"));
        assertTrue(shows(main, "Bob Lee"));
        // popBackStackImmediate returns to the page at once; the wait on its attachment count
        // confirms the page is back before txtAttachments is clicked.
        main.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> shows(main, "1 attachment"));
        main.findViewById(R.id.txtAttachments).performClick();
        waitFor(() -> shows(main, "Holidays 2031"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PageDetailFragment2);
    }
}
