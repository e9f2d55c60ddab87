/*
 * Opens Productivity from the catalog and picks the Archived courses sub-category through the
 * toolbar's categories action. It then checks that the detail screen shows the empty message and
 * none of the category's items.
 */
package app.catalog;

import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A sub-category with no items says so instead of an empty list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CatalogEmptyCategoryTest extends CatalogTestBase {

    @Test
    public void anEmptySubCategorySaysSo() throws Exception {
        Fragment catalog = section(4);
        waitFor(() -> shows(catalog.getView(), "Productivity"));
        tap(catalog.getView(), "Productivity");
        Fragment detail = opened();
        Menu menu = main.binding.toolbar.getMenu();
        waitFor(() -> menu.findItem(R.id.action_categories) != null && menu.findItem(R.id.action_categories).isVisible());
        menu.performIdentifierAction(R.id.action_categories, 0);
        ShadowLooper.idleMainLooper();
        // At this point opened() is the sub-category list over the section; picking from it
        // reloads the detail fragment held above.
        tap(opened().getView(), "Archived courses");
        waitFor(() -> shows(detail.getView(), "This category has no items yet."));
        assertTrue(shows(detail.getView(), "This category has no items yet."));
        // Time management, one of Productivity's items, must be gone, so the message replaces the
        // list rather than sitting beside it.
        assertTrue(!shows(detail.getView(), "Time management"));
    }
}
