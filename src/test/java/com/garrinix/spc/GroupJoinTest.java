/*
 * Walks alice through the Groups section's two tabs. A group is opened by tapping its list row,
 * joined or left from its own screen, and each outcome is read from the dialog that messageShown
 * returns. The private helpers share the activity's fragment manager: row searches each added
 * fragment's child fragments for the tab holding the group list, group picks the resumed group
 * screen, and click waits until a button there is shown before pressing it. Menu item 9 reopens
 * the section between steps so the lists are read again.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import app.groups.ui.GroupFragment;
import groups.ui.MyGroupsFragment;
import groups.ui.NewGroupsFragment;

/** From the Groups section: open a group, join it (it is then among my groups), leave it; a private one by request. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupJoinTest extends LoginScreenTestBase {

    @Test
    public void joinAGroupThenLeaveIt() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(9));
        open(main, NewGroupsFragment.class, "Book club");
        click(main, R.id.btnJoinOnline);
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "You joined the group."));
        // The dialog is dismissed so that the later wait on messageShown is not met at once by
        // this old dialog.
        messageShown().dismiss();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(9));
        // The next read of my groups holds the Book club; leaving it moves it back to the new groups.
        open(main, MyGroupsFragment.class, "Book club");
        click(main, R.id.btnLeave);
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "You left the group."));
        messageShown().dismiss();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(9));
        // Waiting on the new-groups row and then checking both tabs confirms that the group moved
        // out of my groups, rather than only showing up again.
        waitFor(() -> row(main, NewGroupsFragment.class, "Book club") != null);
        assertTrue(row(main, NewGroupsFragment.class, "Book club") != null);
        assertTrue(row(main, MyGroupsFragment.class, "Book club") == null);
        // A private group offers no Join, only a request.
        open(main, NewGroupsFragment.class, "Budget planning");
        // The Join view must still exist for this line not to fail; the assertion passes whether
        // it is INVISIBLE or GONE.
        assertTrue(main.findViewById(R.id.btnJoinOnline).getVisibility() != View.VISIBLE);
        // For a private group the request is sent through the invite button's id, and it is
        // expected to end with the same joined message as a public join.
        click(main, R.id.btnInviteMembers);
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "You joined the group."));
    }

    /** Taps the group's row in the list of the given tab and waits for the group's screen with its buttons. */
    private static void open(SPCActivity main, Class<? extends Fragment> tab, String name) throws Exception {
        // The row is looked up again after the wait, because the wait only proves that it exists.
        waitFor(() -> row(main, tab, name) != null);
        View row = row(main, tab, name);
        ListView list = (ListView) row.getParent();
        // ListView item clicks need the adapter position, so it is taken from the row's parent
        // list, and the id comes from the adapter at that position, as a real tap would pass it.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Requiring the name inside the group screen makes sure the tapped group has loaded, not
        // just any resumed group screen.
        waitFor(() -> group(main) != null && shows(group(main).getView(), name));
        assertTrue(shows(group(main).getView(), name));
    }

    private static void click(SPCActivity main, int id) throws Exception {
        // isShown needs the view and all its ancestors visible, so a button hidden for this group
        // keeps the wait going.
        waitFor(() -> group(main).getView().findViewById(id).isShown());
        assertTrue(group(main).getView().findViewById(id).isShown());
        group(main).getView().findViewById(id).performClick();
    }

    /**
     * Returns the first resumed GroupFragment among the top-level fragments, or null; a group
     * screen left in the back stack is not resumed and is skipped.
     */
    private static GroupFragment group(SPCActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof GroupFragment && f.isResumed()) return (GroupFragment) f;
        return null;
    }

    /**
     * Searches two levels only: top-level fragments that have a view, then their child fragments
     * of the given tab class. Only rows laid out as children of grpList are checked, so a row
     * scrolled off screen returns null.
     */
    private static View row(SPCActivity main, Class<? extends Fragment> tab, String name) {
        for (Fragment top : main.getSupportFragmentManager().getFragments()) {
            if (!top.isAdded() || top.getView() == null) continue;
            for (Fragment f : top.getChildFragmentManager().getFragments()) {
                if (!tab.isInstance(f) || f.getView() == null) continue;
                ListView list = f.getView().findViewById(R.id.grpList);
                for (int i = 0; list != null && i < list.getChildCount(); i++)
                    if (shows(list.getChildAt(i), name)) return list.getChildAt(i);
            }
        }
        return null;
    }
}
