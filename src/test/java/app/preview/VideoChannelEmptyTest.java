/*
 * Opens the channel list from the main screen's menu, taps the channel named Onboarding clips and
 * checks the empty channel's screen. The message must be shown while both the video list and the
 * subscribe toggle are GONE.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** The user's own public channel without videos opens with No videos found and offers her no subscribe button. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoChannelEmptyTest extends LoginScreenTestBase {

    @Test
    public void anOwnChannelWithoutVideosSaysSo() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(11));
        waitFor(() -> shows(main, "Onboarding clips"));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "Onboarding clips", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also finds copies that are not on screen, so only the first one shown
        // is tapped; get() throws if none is shown.
        View row = found.stream().filter(View::isShown).findFirst().get();
        while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
        // The loop above climbs from the text view to the row that is a direct child of the list,
        // since performItemClick and getPositionForView take that child, not the inner text.
        AbsListView list = (AbsListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VideoListFragment
                && shows(main, "No videos found"));
        View channel = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertTrue(shows(channel, "No videos found"));
        assertEquals(View.GONE, channel.findViewById(R.id.videos_listview).getVisibility());
        assertEquals(View.GONE, channel.findViewById(R.id.subscribe_toggle).getVisibility());
    }
}
