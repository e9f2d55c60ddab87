package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** The main screen as LoginActivity opens it lands on the dashboard with the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SPCActivityTest extends LoginScreenTestBase {

    @Test
    public void landsOnTheDashboardWithTheServersLearnings() throws Exception {
        open("stubs/server/seed.json");
        // The picture loader takes its context from its content provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent next = logIn("alice", "alice-pass1");
        SPCActivity main = Robolectric.buildActivity(SPCActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment)
                instanceof app.dashboard.DashboardRebuildFragment);
        // The seed's landing page (syslv000000000002275) is the dashboard, the first landing-page section.
        assertEquals(0, main.binding.bottomNavigation.getSelectedItemId());
        assertEquals("Dashboard", main.binding.bottomNavigation.getMenu().findItem(0).getTitle().toString());
        // The learnings tab shows the seed's open items.
        waitFor(() -> shows(main, "Safety basics"));
        assertTrue(shows(main, "Safety basics"));
        // The toolbar's profile image is the user's picture from the server (the seed's colour).
        waitFor(() -> main.binding.profileImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xff2e7d32, ((BitmapDrawable) main.binding.profileImage.getDrawable()).getBitmap().getPixel(10, 10));
        // The signed-in start asked for its four business rules, and the server answered each.
        for (String rule : new String[] {"30155", "40087", "40186", "40088"})
            waitFor(() -> server.printed("businessrule=" + rule + ":1 HTTP/1.1\" 200"));
    }

    private static boolean shows(SPCActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
