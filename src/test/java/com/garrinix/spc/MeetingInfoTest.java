/*
 * Opens the meeting section, found by the call number already shown. It changes the number in
 * thirdInput and the capacity in sixthInput, saves, and waits for the section to show both values.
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

/** The meeting information card of her profile opens the section; its editor saves a new call number and capacity, shown there. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MeetingInfoTest extends ProfileEditTestBase {

    @Test
    public void savedNumberShowsInTheSection() throws Exception {
        openOwnProfile();
        // The current number is the text that confirms the right section opened before its editor
        // is used.
        openSection(R.id.work_profile_holder, ProfileFragment.class, "+44 20 7946 0321");
        openEditor(R.id.action_edit_meeting, ProfileEditFragment.class);
        ((EditText) over().requireView().findViewById(R.id.thirdInput)).setText("+44 20 7946 0999");
        ((EditText) over().requireView().findViewById(R.id.sixthInput)).setText("40");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        // Both new values are awaited with ProfileFragment back on top, which shows the editor
        // closed after saving.
        waitFor(() -> over() instanceof ProfileFragment && shows(main, "+44 20 7946 0999") && shows(main, "40"));
    }
}
