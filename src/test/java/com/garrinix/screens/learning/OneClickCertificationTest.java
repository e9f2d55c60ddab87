package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A certification whose path is not registered yet registers in one click from My learning: its order is shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class OneClickCertificationTest extends OneClickTestBase {

    @Test
    public void viewChecklistRegistersTheCertification() throws Exception {
        SPCActivity main = openMyLearning();
        viewChecklist(main);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertTrue(shows(dialog, "Registration completed"));
        assertTrue(shows(dialog, "Order number: 07301") && shows(dialog, "Billed to: Alice"));
    }
}
