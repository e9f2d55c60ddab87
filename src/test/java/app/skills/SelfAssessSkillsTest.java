/*
 * Walks from the skills section through two profiles to the user's own skills tab, taps Edit to
 * reach the skill list, uses the toolbar edit action to reach search, then picks a skill, a level
 * and a comment, saves, dismisses the confirmation and polls until the list shows the skill. The
 * helpers find list rows by visible text and click them through their list, find profile tabs by
 * title, and return the nested skills tab's view; each returns null until its target exists, which
 * the settle conditions poll.
 */
package app.skills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrinix.spc.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import addskills.AddSkillsFragment;
import addskills.SkillsSearchFragment;
import profile.ProfileFragment;
import profile.skill.ui.ProfileSkillListFragment;
import profile.skill.ui.ProfileSkillTabFragment;

/**
 * On her own profile (reached from a connection's profile) the user rates a new skill of hers: the skills tab's
 * Your skills, Edit, search, a level and a comment, Save; her skills then list it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SelfAssessSkillsTest extends SkillsTestBase {

    @Test
    public void aSkillRatedByTheUserJoinsHerSkills() throws Exception {
        openSkills();
        assertTrue(shadowOf(main).clickMenuItem(8));
        settle(() -> row("Bob Lee") != null);
        tapRow("Bob Lee");
        settle(() -> top() instanceof ProfileFragment && tab(main.getString(R.string.profile_container)) != null);
        tab(main.getString(R.string.profile_container)).select();
        settle(() -> row("Alice Martin") != null);
        // Kept so the next settle can tell the newly opened profile from this one, since both are
        // ProfileFragment in the same container.
        Fragment bobs = top();
        tapRow("Alice Martin");
        settle(() -> top() != bobs && top() instanceof ProfileFragment && tab(main.getString(R.string.skills)) != null);
        tab(main.getString(R.string.skills)).select();
        settle(() -> skills() != null && ComposeTree.shows(skills(), "Edit"));
        ComposeTree.tap(skills(), "Edit");
        settle(() -> top() instanceof ProfileSkillListFragment);
        assertEquals("Skills", main.getTitleString());
        // The edit action on the skill list screen is what opens the search screen.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_edit));
        settle(() -> top() instanceof SkillsSearchFragment && ComposeTree.hasField(top().getView()));
        View search = top().getView();
        ComposeTree.type(search, "Pub");
        settle(() -> ComposeTree.shows(search, "Public speaking"));
        ComposeTree.tap(search, "Public speaking");
        // Lets the looper run a second of queued work from the selection before Next is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ComposeTree.tap(search, "Next");
        settle(() -> top() instanceof AddSkillsFragment && shows(main, "Skilled"));
        tap("Skilled");
        ((EditText) find(top().getView(), EditText.class)).setText("Gave two talks");
        tap("Save");
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The skills are saved."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> top() instanceof ProfileSkillListFragment && ComposeTree.shows(top().getView(), "Public speaking"));
        assertTrue(ComposeTree.shows(top().getView(), "Public speaking"));
    }

    /** The row of a list on top that shows the text, or null. */
    private View row(String text) {
        // With no fragment in the container the whole window is searched instead.
        View root = top() != null ? top().getView() : main.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View row : found) {
            while (row.getParent() instanceof View && !(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
            // Rows not shown on screen are skipped, so only a visible row is returned.
            if (row.getParent() instanceof AbsListView && row.isShown()) return row;
        }
        return null;
    }

    private void tapRow(String text) {
        View row = row(text);
        // By how row() picks its result, the row's parent is its list; row() must have found one,
        // which the settle before each call ensures.
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        // Clicking through the list with the adapter's position and id gives the item click
        // listener the same arguments a real tap would.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** The profile's tab with that title, the first tab aside. */
    private TabLayout.Tab tab(String title) {
        TabLayout tabs = (TabLayout) find(top().getView(), TabLayout.class);
        // Starting at index 1 means the first tab is never returned, even when its title matches.
        for (int i = 1; tabs != null && i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) return tabs.getTabAt(i);
        }
        return null;
    }

    private View skills() {
        // Same lookup as the fragment search in the profile test, but returns the view, null until
        // it is created.
        for (Fragment f : top().getChildFragmentManager().getFragments()) {
            if (f instanceof ProfileSkillTabFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    /**
     * Depth-first; isInstance also matches subclasses of the type, and the first match in child
     * order wins.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }
}
