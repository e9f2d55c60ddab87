/*
 * Opens the business card section of alice's own profile and blanks the title with a single space
 * before saving. It expects the refusal text while the editor stays on top, then saves a real
 * title and waits for the section to show it.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import profile.jobinfo.JobInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** An empty business card title is refused by the server and the form stays; a title then saves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JobInfoRefusedTest extends ProfileEditTestBase {

    @Test
    public void emptyTitleRefusedThenSaved() throws Exception {
        openOwnProfile();
        openSection(R.id.preference_holder, profile.jobinfo.ProfileFragment.class, "Business card title");
        openEditor(R.id.account, JobInfoFragment.class);
        // The field is kept so the same view can be refilled after the refusal.
        EditText title = over().requireView().findViewById(R.id.txtInputBusinessCardTitleValue);
        title.setText(" ");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> shows(main, "Enter the business card title."));
        // Checked after the message has shown, so the refusal is proven to leave JobInfoFragment
        // on top instead of closing it.
        assertTrue(over() instanceof JobInfoFragment);
        title.setText("Head of Dispatch");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        // Both the return to the section fragment and the new title are needed before the test
        // ends.
        waitFor(() -> over() instanceof profile.jobinfo.ProfileFragment && shows(main, "Head of Dispatch"));
    }
}
