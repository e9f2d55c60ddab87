/*
 * Opens a certification registration on the seed as it stands. It ticks the Time management module
 * without picking a class and presses btn_skip; txt_msg must then show the refusal, visible, and
 * the server must print no registration for alice.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A registration that picks no module's class is refused, and the screen says why. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class CertificationNoClassPickedTest extends CertificationRegisterTestBase {

    @Test
    public void anOrderWithNoClassIsRefused() throws Exception {
        // The empty lambda leaves the seed unchanged; CertificationQuestionsTest uses the same
        // hook to set a business rule.
        openRegistration(seed -> { });
        row("Time management").findViewById(R.id.checkBox).performClick();
        registration().getView().findViewById(R.id.btn_skip).performClick();
        View label = registration().getView().findViewById(R.id.txt_msg);
        waitFor(() -> shows(label, "Select a class in at least one module."));
        assertTrue(label.getVisibility() == View.VISIBLE);
        assertFalse(server.printed("alice registered for"));
    }
}
