/*
 * Opens the meeting section of alice's own profile, found by its current call number, and blanks
 * that number in the editor before saving. It expects the required-fields message while the editor
 * stays on top, then saves a new number and waits for the section to show it.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.viewmodel2.ProfileEditFragment;
import app.viewmodel2.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** The meeting editor keeps back a save with the required call number left empty; the number then entered is saved. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MeetingInfoRequiredTest extends ProfileEditTestBase {

    @Test
    public void emptyNumberKeptBackThenSaved() throws Exception {
        openOwnProfile();
        openSection(R.id.work_profile_holder, ProfileFragment.class, "+44 20 7946 0321");
        openEditor(R.id.action_edit_meeting, ProfileEditFragment.class);
        // The number field is kept so it can be refilled on the same editor after the save is kept
        // back.
        EditText number = over().requireView().findViewById(R.id.thirdInput);
        number.setText(" ");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> shows(main, "Fill in all required fields."));
        // Checked after the message, so the kept-back save is proven to leave ProfileEditFragment
        // on top.
        assertTrue(over() instanceof ProfileEditFragment);
        number.setText("+44 20 7946 0555");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> over() instanceof ProfileFragment && shows(main, "+44 20 7946 0555"));
    }
}
