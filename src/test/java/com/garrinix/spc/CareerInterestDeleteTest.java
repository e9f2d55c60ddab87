/*
 * Goes through tapErinsCareerInterest to the delete confirmation, accepts it, and waits for the
 * interest to leave the list.
 */
package com.garrinix.spc;

import android.content.DialogInterface;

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
        tapErinsCareerInterest("Delete Career interest");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends only when the list fragment is back on top and neither the description nor
        // the job type shows, so the deletion has reached the section.
        waitFor(() -> over() instanceof LanmeDexFragment && !shows(main, "Build reporting dashboards") && !shows(main, "Data Analyst"));
    }
}
