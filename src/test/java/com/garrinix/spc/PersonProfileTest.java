package com.garrinix.spc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

import profile.ProfileFragment;

/** Tapping a person in the People section opens their profile with the server's data; Back, then another section (My team). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonProfileTest extends LoginScreenTestBase {

    @Test
    public void tappingAPersonOpensTheirProfile() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(8));
        waitFor(() -> find(main.getWindow().getDecorView(), "Bob Lee") != null);
        // Bob, whom alice follows, is a row of her connections.
        View row = find(main.getWindow().getDecorView(), "Bob Lee");
        assertNotNull(row);
        ListView list = main.findViewById(R.id.container_list);
        int position = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        // The app opens the profile over the section, in fragment_container.
        waitFor(() -> profile(main) != null && find(profile(main), "Developer") != null);
        assertNotNull(profile(main));
        assertNotNull(find(profile(main), "Bob Lee"));
        assertNotNull(find(profile(main), "Developer"));
        // Its five tabs (one lists the people Bob follows) each read whole, one word unbroken, at the phone's width.
        View tabs = profile(main).findViewById(R.id.tabs);
        for (String tab : new String[] {"Profile", "Skills", "Activity", "Following", "Groups"}) assertTrue(tab, Drawn.shownWhole(tabs, tab));
        assertTrue(Drawn.seen(Drawn.text(tabs, "Profile")));
        // Back closes the profile, and the section the user picks next in the bottom navigation (My team) opens.
        main.onBackPressed();
        main.binding.bottomNavigation.setSelectedItemId(3);
        waitFor(() -> find(main.findViewById(R.id.dashboard_fragment), "Carol Diaz") != null);
        assertNull(profile(main));
    }

    private static View profile(SPCActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return f instanceof ProfileFragment ? f.getView() : null;
    }

    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        return found.isEmpty() ? null : found.get(0);
    }
}
