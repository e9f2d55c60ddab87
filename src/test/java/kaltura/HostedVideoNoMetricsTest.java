/*
 * Seeds a site whose videoMetricEvents setting is false and opens the hosted video player through
 * HostedVideoTest's helpers. It then fires the first-play callback on the page's bridge by hand.
 * The test expects the page to show the not-recorded message and the server to print no video
 * tracking line.
 */
package kaltura;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.SPCActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** On a site that records no video views, the first play replaces the player with the server's message and tracks nothing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HostedVideoNoMetricsTest extends LoginScreenTestBase {

    @Test
    public void theFirstPlayShowsWhyAndTracksNothing() throws Exception {
        open(seedWithSite("videoMetricEvents", false));
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The activity is built here directly with Robolectric from the seeded site's log-in
        // intent, after the Picasso content provider is set up.
        KalturaFragment player = HostedVideoTest.openPlayer(Robolectric.buildActivity(SPCActivity.class, logIn("alice", "alice-pass1")).setup().get());
        String[] ids = HostedVideoTest.eventIds(HostedVideoTest.page(player), "firstPlayCallBack");
        // The three ids come from the page's own handler, and the "0" and 0 arguments match the
        // first-play call made in HostedVideoTest.
        HostedVideoTest.bridge(player).firstPlayCallBack(ids[0], ids[1], ids[2], "0", 0);
        waitFor(() -> HostedVideoTest.page(player).contains("Views of videos are not recorded on this site."));
        assertTrue(HostedVideoTest.page(player).contains("Views of videos are not recorded on this site."));
        assertFalse(server.printed("stand-in: video "));
    }
}
