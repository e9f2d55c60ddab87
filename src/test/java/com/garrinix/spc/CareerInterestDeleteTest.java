package com.garrinix.spc;

import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import app.lanmedex.LanmeDexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** Erin's career interest removed by its delete icon, once confirmed, leaves the section empty. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CareerInterestDeleteTest extends ProfileEditTestBase {

    @Test
    public void deletedInterestLeavesTheList() throws Exception {
        main = openMain("erin", "erin-pass1");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.dashboard_fragment) != null);
        main.findViewById(R.id.profile_image).performClick();
        waitFor(() -> shows(main, "Erin Brooks"));
        openSection(R.id.interests_holder, LanmeDexFragment.class, "Build reporting dashboards");
        ArrayList<View> icons = new ArrayList<>();
        over().requireView().findViewsWithText(icons, "Delete Career interest", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        icons.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> over() instanceof LanmeDexFragment && !shows(main, "Build reporting dashboards") && !shows(main, "Data Analyst"));
    }
}
