package app.dashboard;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.recommendations.RecommendationsListFragment;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** On a site with the learning feed, the dashboard recommends learning; its View all opens the whole list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecommendationsListTest extends DashboardTestBase {

    @Test
    public void viewAllListsTheRecommendedLearning() throws Exception {
        openDashboard(seed -> seed.getJSONObject("common").getJSONObject("lxpConfigurations").put("isLXPFeedEnabled", true), "Dashboard");
        String title = main.getString(R.string.lbl_recommended_for_you);
        // The section lies below the first screen: the dashboard's list scrolls down to it.
        waitFor(() -> shows(main, title) && shows(main, "Time management"), () -> {
            View sections = main.findViewById(R.id.dashboard_fragment).findViewById(R.id.recycler_list);
            if (sections != null) sections.scrollBy(0, 100);
            ShadowLooper.idleMainLooper();
        });
        assertTrue(shows(main, "Time management"));
        // The section's own View all (the learnings card above has one too).
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        View section = found.get(0);
        while (!(section.getParent() instanceof RecyclerView)) section = (View) section.getParent();
        section.findViewById(R.id.countText).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RecommendationsListFragment
                && shows(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView(), "Intro to data privacy"));
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(list instanceof RecommendationsListFragment);
        assertTrue(shows(list.getView(), "Effective feedback"));
        assertTrue(shows(list.getView(), "Intro to data privacy"));
        // Its title reads whole beside the user's picture.
        assertTrue(titleReadsWhole(main));
    }
}
