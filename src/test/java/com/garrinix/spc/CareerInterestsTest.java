/*
 * Walks the path from an empty interests card to a saved interest. The card opens the form, the
 * job type field opens a lookup filtered by typed text, a picked row comes back to the form, and
 * the saved interest shows in the section list. Each step waits for the fragment on top to change
 * before acting.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

import app.lanmedex.LanmeDexFragment;
import app.lanmedex.LanmeDexFragment2;
import app.profile.lov.ProfileFieldLovFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** The career interests card of her profile, with none yet, opens the form; a job type found by name is saved and listed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CareerInterestsTest extends ProfileEditTestBase {

    @Test
    public void savedInterestIsListed() throws Exception {
        openOwnProfile();
        // With no interest yet, the card opens straight into the form, seen by its job type
        // prompt.
        openSection(R.id.interests_holder, LanmeDexFragment2.class, "Choose a job type");
        // Tapping the separator view opens the job type lookup.
        over().requireView().findViewById(R.id.separator).performClick();
        waitFor(() -> over() instanceof ProfileFieldLovFragment && over().getView() != null);
        ((EditText) ((ViewGroup) over().requireView().findViewById(R.id.inputField)).getChildAt(0)).setText("proj");
        waitFor(() -> shows(main, "Project Manager"));
        ArrayList<View> rows = new ArrayList<>();
        over().requireView().findViewsWithText(rows, "Project Manager", View.FIND_VIEWS_WITH_TEXT);
        // Picks the first match; menu_finish_action then takes the pick back to the form.
        rows.get(0).performClick();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.menu_finish_action));
        waitFor(() -> over() instanceof LanmeDexFragment2 && shows(main, "Project Manager"));
        ((EditText) over().requireView().findViewById(R.id.inputField)).setText("Lead delivery teams");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.savePersonal));
        // Once saved, the list fragment shows both the job type and the description.
        waitFor(() -> over() instanceof LanmeDexFragment && shows(main, "Project Manager") && shows(main, "Lead delivery teams"));
    }
}
