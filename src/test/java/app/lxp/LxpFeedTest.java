package app.lxp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** On a site with the learning feed, the dashboard shows the feed's carousels from the second backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class LxpFeedTest extends LxpTestBase {

    @Test
    public void theDashboardShowsTheFeaturedCards() throws Exception {
        openFeed();
        assertTrue(shows(main, "Featured learning"));
        assertTrue(shows(main, CARD));
    }
}
