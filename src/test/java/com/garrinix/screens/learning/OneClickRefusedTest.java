/*
 * Checks that a second tap on View checklist for alice's certification opens NorreVioFragment
 * instead of a dialog. The first tap brings up a fragment tagged "dialog", which is closed with
 * its done button. The test waits for that dialog to be fully removed before tapping again, so the
 * final checks cannot find the first one.
 */
package com.garrinix.screens.learning;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import app.norrevio.NorreVioFragment;

/** A second View checklist on the registered certification is refused by the server: its registration screen opens instead. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class OneClickRefusedTest extends OneClickTestBase {

    @Test
    public void aSecondRegistrationOpensTheRegistrationScreen() throws Exception {
        SPCActivity main = openMyLearning();
        viewChecklist(main);
        // findFragmentByTag returns null until the fragment transaction is committed, which
        // happens as waitFor turns the main looper.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).requireView()
                .findViewById(R.id.congrats_done).performClick();
        // Without this wait, the check after the second tap could still find the first dialog.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") == null);

        viewChecklist(main);
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NorreVioFragment));
        // waitFor only returns once this holds, so the assertion restates the condition as the
        // test's claim.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NorreVioFragment));
        // The second tap must not also show a dialog next to the registration screen.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
