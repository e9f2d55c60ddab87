/*
 * Saves a short-term aspiration through the objective form of the user's own profile, then leaves
 * the profile and opens it again to read the value back. The inherited helpers do the work:
 * openOwnProfile and openSection reach the form, over() and profile() give the form and the
 * profile screen, and waitFor lets each asynchronous load or save finish before the next step.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.profile.ProfileObjectiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** The career objective card of her profile opens its form; a saved aspiration is there when the profile is loaded again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CareerObjectiveTest extends ProfileEditTestBase {

    @Test
    public void savedAspirationIsReadBack() throws Exception {
        openOwnProfile();
        openSection(R.id.address_standard, ProfileObjectiveFragment.class, "Short-term aspirations");
        ((EditText) over().requireView().findViewById(R.id.input_second)).setText("Lead a platform team");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_main_save));
        // over() turns null once the saved form closes, so the steps below start only after the
        // save.
        waitFor(() -> over() == null);
        main.onBackPressed();
        // Going back until the profile is gone means the next open loads it anew instead of
        // showing the screen already built.
        waitFor(() -> profile() == null);
        main.findViewById(R.id.profile_image).performClick();
        // Waits for both the profile and its objective card, because openSection needs that card
        // to be laid out.
        waitFor(() -> profile() != null && main.findViewById(R.id.address_standard) != null);
        openSection(R.id.address_standard, ProfileObjectiveFragment.class, "Short-term aspirations");
        // This is the same field that was typed into, but its text now comes from the reload.
        assertEquals("Lead a platform team", ((EditText) over().requireView().findViewById(R.id.input_second)).getText().toString());
    }
}
