/*
 * Edits the seed so the first user has no learnings and the Catalog service is on, and opens the
 * dashboard until its empty-state prompt shows. The test then taps the empty state's text and
 * waits for a CatalogFragment in the main container.
 */
package app.dashboard;

import static org.junit.Assert.assertTrue;

import app.di.viewmodel.CatalogFragment;
import com.garrinix.spc.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** On a site with a catalog, a user with no learning (alice here) sees the learnings card's empty state, whose action opens the catalog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EmptyLearningsTest extends DashboardTestBase {

    @Test
    public void noLearningLeadsToTheCatalog() throws Exception {
        openDashboard(seed -> {
            // An empty array is kept in place rather than dropped, so the card reads an empty
            // list.
            seed.getJSONArray("users").getJSONObject(0).getJSONObject("dashboard").put("learnings", new JSONArray());
            seed.getJSONObject("common").getJSONObject("services").put("Catalog", true);
        }, "Tap View auto-assigned courses");
        assertTrue(shows(main, "Tap View auto-assigned courses"));
        // The text comes from the string resources; tap climbs from the matching view to its
        // nearest parent that takes clicks.
        tap(main.getString(R.string.you_have_not_been_assigned_any_trainings));
        // The catalog opens later, so the test waits for it before the assert below checks it
        // again.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CatalogFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CatalogFragment);
    }
}
