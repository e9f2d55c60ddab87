package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.certificate.CurrCertDetailFragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** A certification whose path is not registered yet registers in one click from My learning: its order is shown; its row opens its detail. */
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
        // The certification's row opens its detail, with the learner's progress from the server.
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        ArrayList<View> row = new ArrayList<>();
        main.findViewById(R.id.fragContainer).findViewsWithText(row, "Certified people manager", View.FIND_VIEWS_WITH_TEXT);
        View v = row.get(0);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> shows(main, "40% completed"));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CurrCertDetailFragment));
    }
}
