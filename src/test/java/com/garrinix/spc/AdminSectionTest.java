package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinix.screens.login.LoginScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.di.factories.InstructorClassDetailHostFragment;
import app.injection3.InstructorClassDetailFragment2;

/** The admin section lists the classes the user teaches, and a tap on one opens its detail. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdminSectionTest extends LoginScreenTestBase {

    @Test
    public void listsTheTaughtClassesAndOpensOne() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Position 12 of the landing-page map (ADMIN), from the main screen's menu.
        assertTrue(shadowOf(main).clickMenuItem(12));
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment);
        assertTrue(shown instanceof InstructorClassDetailHostFragment);
        // The open classes alice teaches (the list's default status filter leaves out the delivered one).
        View decor = main.getWindow().getDecorView();
        waitFor(() -> shows(decor, "Coaching conversations"));
        assertTrue(shows(decor, "Kotlin for Android developers"));
        assertFalse(shows(decor, "Onboarding for new hires"));

        RecyclerView list = shown.getView().findViewById(R.id.searchResultsItemList);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = findRow(list, "Kotlin for Android developers");
        row.performClick();
        ShadowLooper.idleMainLooper();
        // On a phone the detail opens over the section, with a way back.
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(detail instanceof InstructorClassDetailFragment2);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        // The detail comes from the server: the class's number and name.
        waitFor(() -> shows(detail.getView(), "Kotlin for Android developers"));
        assertTrue(shows(detail.getView(), "Kotlin for Android developers"));
        assertTrue(shows(detail.getView(), "00006201"));
        assertTrue(detail.getView().isShown());
    }

    private static View findRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + name);
    }

    public static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
