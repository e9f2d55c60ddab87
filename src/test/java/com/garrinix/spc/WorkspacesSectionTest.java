/*
 * Logs in as alice and opens the Workspaces entry of the main menu. It checks that the list
 * fragment shows its two workspaces, then taps the Engineering row and checks that a tabbed
 * workspace screen for it opens in the fragment container. The find helper locates visible views
 * by their text. The test climbs from the matched text view to its RecyclerView item so that the
 * click lands on the whole row.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import app.workspace.ui.WorkspaceTabsFragment;
import workspace.WorkspaceListFragment;

/** The Workspaces section lists the site's workspaces; tapping one opens it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkspacesSectionTest extends LoginScreenTestBase {

    @Test
    public void theWorkspacesSectionListsTheWorkspacesAndOpensOne() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 10 of the landing-page map (WORKSPACES), in the overflow menu.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(10));
        // Both names must be on screen before the list is checked, because the rows can appear
        // only after loading.
        waitFor(() -> find(main.findViewById(R.id.dashboard_fragment), "Company") != null
                && find(main.findViewById(R.id.dashboard_fragment), "Engineering") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) instanceof WorkspaceListFragment);
        assertTrue(find(main.findViewById(R.id.dashboard_fragment), "Company") != null);
        // A tap on a row opens that workspace over the list.
        View row = find(main.findViewById(R.id.dashboard_fragment), "Engineering");
        // Climbs from the matched text view until its parent is the RecyclerView, so row ends as
        // the list item itself, and its click opens the workspace.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Once loaded, the list holds the two workspaces and no status row under them.
        assertEquals(2, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
        row.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WorkspaceTabsFragment);
        Fragment opened = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // opened is read as soon as the container holds a WorkspaceTabsFragment, but its view and
        // name may still be loading, so a second wait follows.
        waitFor(() -> opened.getView() != null && find(opened.getView(), "Engineering") != null);
        assertTrue(find(opened.getView(), "Engineering") != null);
    }

    /**
     * Collects every view under root whose text contains text, without regard to case, as
     * FIND_VIEWS_WITH_TEXT matches. It returns the first of those that is shown, or null when none
     * is.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }
}
