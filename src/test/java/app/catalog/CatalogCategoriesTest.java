/*
 * Walks the catalog's categories as alice. The test goes from the catalog section to the full
 * category list, re-sorts the list from the toolbar, opens a category and narrows it to a
 * sub-category. It then backs out to the section and switches to the dashboard. Each step waits
 * for the expected text and checks which fragment opened() returns.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import app.dashboard.DashboardRebuildFragment;
import app.di.modules2.CatalogCategoryListFragment;
import app.factory.model.CatalogCategoryDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The catalog's categories ribbon, See all, a category, then one of its sub-categories; Back twice to the catalog. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CatalogCategoriesTest extends CatalogTestBase {

    @Test
    public void allCategoriesThenASubCategory() throws Exception {
        // Position 4 is the section that the closing checks identify as the Catalog.
        Fragment catalog = section(4);
        waitFor(() -> shows(catalog.getView(), "Productivity"));
        tap(catalog.getView(), "See all");
        Fragment list = opened();
        assertTrue(list instanceof CatalogCategoryListFragment);
        waitFor(() -> shows(list.getView(), "Productivity"));
        assertTrue(shows(list.getView(), "Leadership"));

        // Name (Z–A) picked in the sheet of the toolbar's sort icon: the categories come again, Z to A.
        waitFor(() -> main.binding.toolbar.getMenu().findItem(R.id.action_sort) != null);
        // Counted before the sort is applied, so the wait below passes only after a further
        // request to that path.
        long asked = server.printedCount("/catalogribbon/3?");
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.action_sort, 0);
        waitFor(() -> sheet(main) != null && shows(sheet(main), "Name (Z–A)"));
        tap(sheet(main), "Name (Z–A)");
        press(sheet(main).findViewById(R.id.filterApplyBtn));
        // Waits until the sheet has closed and the list has been requested again.
        waitFor(() -> sheet(main) == null && server.printedCount("/catalogribbon/3?") > asked);
        pause();
        RecyclerView rows = list.getView().findViewById(R.id.itemList);
        // Checks row positions, not mere presence: in Z–A order Productivity (P) must come before
        // Leadership (L).
        assertTrue(shows(rows.getLayoutManager().findViewByPosition(0), "Productivity"));
        assertTrue(shows(rows.getLayoutManager().findViewByPosition(1), "Leadership"));

        tap(list.getView(), "Leadership");
        Fragment detail = opened();
        assertTrue(detail instanceof CatalogCategoryDetailsFragment);
        // Its items and those of its sub-category Coaching.
        waitFor(() -> shows(detail.getView(), "Certified people manager"));
        assertTrue(shows(detail.getView(), "Effective feedback"));
        // Time management lists under Productivity, not Leadership, so it must be absent here.
        assertFalse(shows(detail.getView(), "Time management"));

        // Its sub-categories, from the toolbar: Coaching holds only one of them.
        Menu menu = main.binding.toolbar.getMenu();
        waitFor(() -> menu.findItem(R.id.action_categories) != null && menu.findItem(R.id.action_categories).isVisible());
        menu.performIdentifierAction(R.id.action_categories, 0);
        // Idles the main looper so the sub-category list is open before it is tapped.
        ShadowLooper.idleMainLooper();
        tap(opened().getView(), "Coaching");
        // Choosing Coaching reloads the same detail fragment rather than opening a new screen over
        // it.
        assertSame(detail, opened());
        // Certified people manager lies outside Coaching, so its disappearance marks the reload as
        // done.
        waitFor(() -> !shows(detail.getView(), "Certified people manager"));
        assertTrue(shows(detail.getView(), "Effective feedback"));
        assertTrue(shows(detail.getView(), "Leadership"));

        // Back twice: the Catalog section again, with its own title and the bottom navigation, whose Dashboard opens.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // After two Backs the fragment container is empty, and the section is the same fragment
        // the test started with.
        assertNull(opened());
        assertSame(catalog, main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment));
        assertEquals("Catalog", main.getTitleText());
        assertTrue(main.binding.bottomNavigation.isShown());
        View dashboard = Drawn.text(main.binding.bottomNavigation, "Dashboard");
        while (!dashboard.isClickable()) dashboard = (View) dashboard.getParent();
        press(dashboard);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof DashboardRebuildFragment);
    }
}
