/*
 * Opens the channel named Safety talks from the main screen's menu and waits for its videos. It
 * then taps the subscribe toggle twice and checks in the server's log that the first tap joins the
 * channel and the second leaves it. The same toggle view is clicked both times, so its state
 * decides which request goes out.
 */
package app.preview;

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

/** A channel of the video channel section opens with its videos; the user subscribes to it and leaves it again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoChannelSubscribeTest extends LoginScreenTestBase {

    @Test
    public void aChannelOpensAndIsSubscribedAndLeft() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(11));
        waitFor(() -> shows(main, "Safety talks"));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "Safety talks", View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(View::isShown).findFirst().get();
        while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
        AbsListView list = (AbsListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof VideoListFragment
                && shows(main, "Ladder safety"));
        assertTrue(shows(main, "Fire drill"));
        View subscribe = main.findViewById(R.id.subscribe_toggle);
        subscribe.performClick();
        waitFor(() -> server.printed("POST /Saba/api/sabasocial/channel/chanl000000000010002/members/emplo000000000001001"));
        // The trailing space makes the match stop at the channel's own id, so this waits for a
        // fetch of the channel itself and not of a path under it, such as members. Waiting here
        // keeps the leave request after that reload.
        waitFor(() -> server.printed("GET /Saba/api/sabasocial/channel/chanl000000000010002 "));
        subscribe.performClick();
        waitFor(() -> server.printed("POST /Saba/api/sabasocial/channel/chanl000000000010002/exMembers/emplo000000000001001"));
        assertTrue(server.lastStatus() == 200);
    }
}
