/*
 * Shared steps for tests that start in alice's admin section. openClass logs her in, selects menu
 * item 12, taps the named class in the search results, and returns whatever fragment then sits in
 * fragment_container, which shown also reads. main is set only by openClass, so shown needs
 * openClass called first.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Opens a class alice teaches from the admin section (landing page 12), as AdminSectionTest does. */
public abstract class InstructorClassTestBase extends LoginScreenTestBase {

    protected SPCActivity main;

    protected Fragment openClass(String name) throws Exception {
        main = openMain("alice", "alice-pass1");
        assertTrue(shadowOf(main).clickMenuItem(12));
        // Idling the main looper runs the posted work of the menu click before the wait starts.
        ShadowLooper.idleMainLooper();
        View decor = main.getWindow().getDecorView();
        waitFor(() -> shows(decor, name));
        RecyclerView list = decor.findViewById(R.id.searchResultsItemList);
        // Every laid-out row showing the name is clicked, not just the first one; a row that is
        // not a child of the list at that moment is missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) list.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        return shown();
    }

    protected Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clicks the first view showing text under root, once it shows. */
    protected static void click(View root, String text) throws Exception {
        waitFor(() -> shows(root, text));
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The looper is idled so that the click's posted work has run before the caller goes on.
        ShadowLooper.idleMainLooper();
    }
}
