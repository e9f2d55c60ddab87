/*
 * Drives the main screen from the skills section to a person's profile, selects its second tab and
 * checks that the nested skills fragment's Compose content lists a skill, then pumps frames until
 * that fragment is drawn and checks the activity title. The two helpers return null until the
 * profile's TabLayout or the skills tab fragment's view exists, which is what lets settle poll
 * them.
 */
package app.skills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import profile.ProfileFragment;
import profile.skill.ui.ProfileSkillTabFragment;

/** The skills tab of a team member's profile (opened from People) lists their skills. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileSkillsTest extends SkillsTestBase {

    @Test
    public void aProfileShowsThePersonsSkills() throws Exception {
        openSkills();
        assertTrue(shadowOf(main).clickMenuItem(8));
        settle(() -> shows(main, "Bob Lee"));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "Bob Lee", View.FIND_VIEWS_WITH_TEXT);
        ListView list = main.findViewById(R.id.container_list);
        // getPositionForView gives the adapter position of the row holding the found text, which
        // is not the child index the next line needs.
        int position = list.getPositionForView(found.get(0));
        // getChildAt counts only on-screen children, so the first visible position is subtracted:
        // a row at position 5 with position 3 first on screen is child 2.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        settle(() -> top() instanceof ProfileFragment && tabs() != null && tabs().getTabCount() > 1);
        // Index 1 is the second tab; the settle above waited for more than one tab so this one
        // exists.
        tabs().getTabAt(1).select();
        settle(() -> skillsTab() != null && ComposeTree.shows(skillsTab().getView(), "Public speaking"));
        assertTrue(ComposeTree.shows(skillsTab().getView(), "Public speaking"));
        // With the screen's frames the pager moves to the skills page: it is on screen, not under the profile's cards.
        waitFor(() -> Drawn.seen(skillsTab().getView()), () -> {
            // The looper moves 50 ms before each drawn frame, so the pager's move can advance
            // between draws.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Drawn.frame(main);
        });
        assertEquals("Profile", main.getTitleString());
    }

    private TabLayout tabs() {
        return find(top().getView());
    }

    /**
     * Depth-first in child order, returning the first TabLayout found or null when the tree has
     * none.
     */
    private static TabLayout find(View v) {
        if (v instanceof TabLayout) return (TabLayout) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TabLayout t = find(((android.view.ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    private Fragment skillsTab() {
        for (Fragment f : top().getChildFragmentManager().getFragments()) {
            // A fragment without a view is passed over, so null is returned until the skills tab
            // has created its view.
            if (f instanceof ProfileSkillTabFragment && f.getView() != null) return f;
        }
        return null;
    }
}
