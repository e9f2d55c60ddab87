package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.lanmedex.LanmeDexFragment;
import app.lanmedex.LanmeDexFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** Erin's career interest, listed on its card's section, opened by its edit icon: the new description is saved and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CareerInterestEditTest extends ProfileEditTestBase {

    @Test
    public void editedDescriptionIsListed() throws Exception {
        main = openMain("erin", "erin-pass1");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) != null);
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> shows(main, "Erin Brooks"));
        openSection(R.id.interests_holder, LanmeDexFragment.class, "Build reporting dashboards");
        ArrayList<View> icons = new ArrayList<>();
        over().requireView().findViewsWithText(icons, "Edit Career interest", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        waitFor(() -> over() instanceof LanmeDexFragment2 && shows(main, "Data Analyst"));
        ((EditText) over().requireView().findViewById(R.id.inputField)).setText("Own the sales reports");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.savePersonal));
        waitFor(() -> over() instanceof LanmeDexFragment && shows(main, "Own the sales reports") && !shows(main, "Build reporting dashboards"));
    }
}
