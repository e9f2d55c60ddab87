package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** E10: the certification's registration screen picks the class each module suggests; Register orders it and shows the order. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class CertificationRegisterTest extends CertificationRegisterTestBase {

    @Test
    public void registersForTheSuggestedClasses() throws Exception {
        openRegistration(seed -> { });
        assertTrue(shows(row("Time management"), "00007204") && shows(registration().getView(), "Safety basics"));
        // The registration screen opens over My learning's list, not under it.
        assertTrue(seen(main, "Time management") && seen(main, "00007204") && !seen(main, "View checklist"));
        registration().getView().findViewById(R.id.btn_skip).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertTrue(shows(dialog, "Registration completed") && shows(dialog, "Order number: 07401"));
        assertTrue(server.printed("alice registered for crtfy000000000002301 in class000000000007204"));
    }
}
