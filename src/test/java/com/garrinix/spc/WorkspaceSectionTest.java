package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;


import app.workspace.ui.WorkspaceTabsFragment;

/** The default workspace section shows the site's workspace, and its pages tab the workspace's pages. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkspaceSectionTest extends LoginScreenTestBase {


    @Test
    public void theWorkspaceSectionShowsTheWorkspaceAndItsPages() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 5 of the landing-page map (the site's default WORKSPACE, named by the server's common data), in the
        // main screen's menu (the bottom navigation is full with My team).
        assertTrue(Shadows.shadowOf(main).clickMenuItem(5));
        waitFor(() -> shows(main.findViewById(R.id.dashboard_fragment), "Company"));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(shown instanceof WorkspaceTabsFragment);
        assertTrue(shows(shown.getView(), "Company"));
        assertEquals("Workspace", main.getTitleString());
        // The workspace has a child workspace, so the child tab follows home, announcements and pages.
        ViewPager pager = shown.getView().findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Each tab reads whole at the phone's width, and the title, with the landing page items in the menu, on one line.
        View tabs = shown.getView().findViewById(R.id.tab_layout);
        for (String tab : new String[] {"Home", "Announcements", "Pages", "Child workspaces"}) assertTrue(tab, Drawn.shownWhole(tabs, tab));
        TextView title = main.findViewById(R.id.toolbar_title);
        assertTrue(Drawn.seen(title) && Drawn.whole(title) && title.getLineCount() == 1);
        pager.setCurrentItem(2);
        waitFor(() -> shows(shown.getView(), "Holiday calendar"));
        assertTrue(shows(shown.getView(), "Holiday calendar"));
        assertTrue(shows(shown.getView(), "Expense policy"));
        // Once loaded, the pages list holds the two pages and no status row under them.
        View page = Drawn.text(shown.getView(), "Holiday calendar");
        while (!(page.getParent() instanceof RecyclerView)) page = (View) page.getParent();
        assertEquals(2, ((RecyclerView) page.getParent()).getAdapter().getItemCount());
    }
}
