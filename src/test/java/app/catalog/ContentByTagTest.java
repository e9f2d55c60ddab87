/*
 * Logs in with LearnerExperiencePortal turned on and opens the top picks section. It taps the
 * Leadership tag and checks which content the opened list holds. It then opens one item and checks
 * that its description shows.
 */
package app.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.lxp2.LxpContentFragment;
import app.recommendation.lxp.LxpContentListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A tag of the user's interests on the top picks lists the content filed under it; one opens with its description. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContentByTagTest extends CatalogTestBase {

    @Test
    public void aTagListsItsContent() throws Exception {
        // section writes a copy of the seed with that service set to true before logging in.
        Fragment picks = section(6, "LearnerExperiencePortal");
        waitFor(() -> shows(picks.getView(), "Leadership"));
        tap(picks.getView(), "Leadership");
        Fragment list = opened();
        assertTrue(list instanceof LxpContentListFragment);
        waitFor(() -> shows(list.getView(), "Coaching conversations that work"));
        assertTrue(shows(list.getView(), "Leading a remote team"));
        // Privacy in five minutes is not listed under this tag, so its absence shows the list is
        // filtered to Leadership.
        assertFalse(shows(list.getView(), "Privacy in five minutes"));
        // An item opens with its description.
        tap(list.getView(), "Coaching conversations that work");
        // The item opens as the new screen over the section, in place of the list.
        Fragment content = opened();
        assertTrue(content instanceof LxpContentFragment);
        waitFor(() -> shows(content.getView(), "Ask, listen, agree on a next step."));
        assertTrue(shows(content.getView(), "Ask, listen, agree on a next step."));
    }
}
