/*
 * Opens Erin's interest in the edit form through the base class, replaces the description in the
 * form's inputField, saves with the savePersonal item and checks the list.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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
        tapErinsCareerInterest("Edit Career interest");
        // Waits for the form and its loaded job type before typing, so the new text goes into the
        // loaded form.
        waitFor(() -> over() instanceof LanmeDexFragment2 && shows(main, "Data Analyst"));
        ((EditText) over().requireView().findViewById(R.id.inputField)).setText("Own the sales reports");
        // clickMenuItem returns false when the item cannot be clicked, so the assert catches a
        // missing save item.
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.savePersonal));
        // The old description being gone shows the interest was replaced, not added as a second
        // one.
        waitFor(() -> over() instanceof LanmeDexFragment && shows(main, "Own the sales reports") && !shows(main, "Build reporting dashboards"));
    }
}
