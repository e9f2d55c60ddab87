/*
 * Opens a channel and then one of its videos from lists on screen, waits until the video's player
 * fragment has loaded its page, and then likes the video. tapItem does the list tapping for both
 * steps. player() finds the player fragment nested inside the video fragment, and loaded() reports
 * whether the player's WebView has been given its page. The like count is read before and after
 * the tap, and the server log confirms the like.
 */
package app.preview;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

import kaltura.KalturaFragment;

/** A video of a channel is opened with its vendor's player, and the user likes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoWatchLikeTest extends LoginScreenTestBase {

    @Test
    public void aVideoIsWatchedAndLiked() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(11));
        waitFor(() -> shows(main, "Safety talks"));
        tapItem(main, "Safety talks");
        waitFor(() -> shows(main, "Ladder safety"));
        tapItem(main, "Ladder safety");
        // The video's own page: its title on top and the video host's player fragment for it, its page loaded.
        waitFor(() -> player(main) instanceof KalturaFragment && player(main).getView() != null && loaded(player(main)) != null);
        View video = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertTrue("Ladder safety".contentEquals(((TextView) video.findViewById(R.id.video_detail_title)).getText()));
        TextView likes = video.findViewById(R.id.tvLikeCount);
        waitFor(() -> "0 likes".contentEquals(likes.getText()));
        video.findViewById(R.id.likeactionbtn).performClick();
        // The count is asserted right after the click, without waiting, so it must change on
        // screen before the request reaches the server.
        assertTrue("1 like".contentEquals(likes.getText()));
        waitFor(() -> server.printed("POST /Saba/api/sabasocial/socialWeb20Service/like/video000000000011001"));
        assertTrue(server.lastStatus() == 200);
    }

    private static Fragment player(SPCActivity main) {
        Fragment video = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The player is a child fragment of the video fragment, held in its child manager under
        // the same container id; the result is null until the video fragment exists.
        return video == null ? null : video.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static ShadowWebView.LoadDataWithBaseURL loaded(Fragment player) {
        WebView web = player.getView().findViewById(R.id.sabaVideoWebView);
        // Robolectric's shadow records the last loadDataWithBaseURL call; null means the WebView
        // has not been given a page yet.
        return Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
    }

    /** Taps the row of the list on screen that shows the text. */
    private static void tapItem(SPCActivity main, String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(View::isShown).findFirst().get();
        while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
        AbsListView list = (AbsListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
    }
}
