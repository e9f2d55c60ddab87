/*
 * Opens the Productivity chip from the catalog section and checks that the category screen lists
 * only that category's items. It then opens one item and checks the course detail screen, its
 * values and its title.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.factory.model.CatalogCategoryDetailsFragment;
import app.inject.course.CourseDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A category chip on the catalog opens the category's items; one opens its detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CatalogCategoryItemsTest extends CatalogTestBase {

    @Test
    public void aCategoryItemOpensItsDetail() throws Exception {
        Fragment catalog = section(4);
        waitFor(() -> shows(catalog.getView(), "Productivity"));
        tap(catalog.getView(), "Productivity");
        Fragment items = opened();
        assertTrue(items instanceof CatalogCategoryDetailsFragment);
        waitFor(() -> shows(items.getView(), "Time management"));
        // Effective feedback lists under Leadership, so its absence shows that only Productivity's
        // items are here.
        assertFalse(shows(items.getView(), "Effective feedback"));

        tap(items.getView(), "Time management");
        Fragment detail = opened();
        assertTrue(detail instanceof CourseDetailFragment);
        // Waits for the course description, which appears only after the detail screen has loaded.
        waitFor(() -> shows(detail.getView(), "Plan the week, guard focus time and say no to what can wait."));
        assertTrue(shows(detail.getView(), "1.3"));
        assertEquals("Course details", main.getTitleString());
    }
}
