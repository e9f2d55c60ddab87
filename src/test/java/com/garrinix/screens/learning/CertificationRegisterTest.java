package com.garrinix.screens.learning;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garrinix.screens.login.Drawn;
import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The certification's registration screen picks the class each module suggests; Register orders it and shows the order. */
@RunWith(RobolectricTestRunner.class)
// Texts measured as they are drawn: their lines and places are what the checks read.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CertificationRegisterTest extends CertificationRegisterTestBase {

    @Test
    public void registersForTheSuggestedClasses() throws Exception {
        openRegistration(seed -> { });
        assertTrue(shows(row("Time management"), "00007204") && shows(registration().getView(), "Safety basics"));
        // The registration screen opens over My learning's list, not under it.
        assertTrue(seen(main, "Time management") && seen(main, "00007204") && !seen(main, "View checklist"));
        // The suggested class's status and details one to a line, each seen whole.
        ViewGroup details = row("Time management").findViewById(R.id.footerLayout);
        for (int i = 0; i < details.getChildCount(); i++) {
            assertTrue(Drawn.seen(details.getChildAt(i)) && Drawn.whole((TextView) details.getChildAt(i)));
        }
        assertTrue(shows(details, "Event ID: 00007204") && shows(details, "Price: USD 120.00"));
        registration().getView().findViewById(R.id.btn_skip).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertTrue(shows(dialog, "Registration completed") && shows(dialog, "Order number: 07401"));
        assertTrue(server.printed("alice registered for crtfy000000000002301 in class000000000007204"));
    }
}
