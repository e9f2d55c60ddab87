/*
 * Waits for the top picks to list "Effective feedback", taps that card, and presses the positive
 * button of the dialog it raises. After the click's work has run, the test waits until the card is
 * gone and checks that another pick still shows, so the list was not simply emptied.
 */
package app.catalog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A top pick's card asks to hide it; Dismiss drops it on the server, and the top picks show it no more. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendationDismissTest extends CatalogTestBase {

    @Test
    public void aTopPickIsDismissed() throws Exception {
        Fragment picks = section(6);
        waitFor(() -> shows(picks.getView(), "Effective feedback"));
        tap(picks.getView(), "Effective feedback");
        // The tap raises a dialog; Robolectric returns the latest one shown, cast to an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The dismissal and the refresh of the list finish later, so the test waits for the card
        // to disappear.
        waitFor(() -> !shows(picks.getView(), "Effective feedback"));
        assertFalse(shows(picks.getView(), "Effective feedback"));
        assertTrue(shows(picks.getView(), "Time management"));
    }
}
