/*
 * Checks that the work history form will not save a job without a title and stays open, and that
 * it saves once a title is typed. The test opens its own profile, opens the work history section,
 * and presses the save menu item through Robolectric's activity shadow. It reads the result from
 * the fragment that over() returns.
 */
package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.profile.workhistory.EditWorkHistoryFragment;
import app.profile.workhistory.ProfileWorkHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** A job without its required title is kept back and the form stays; with a title it saves. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkHistoryRequiredTest extends ProfileEditTestBase {

    @Test
    public void emptyTitleIsKeptBackThenSaved() throws Exception {
        openOwnProfile();
        openSection(R.id.work_personal_goal_holder, EditWorkHistoryFragment.class, "Company");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        // The save is held back, so the required-fields message must show and the edit form must
        // still be on top.
        waitFor(() -> shows(main, "Fill in the required fields"));
        assertTrue(over() instanceof EditWorkHistoryFragment);
        ((EditText) over().requireView().findViewById(R.id.txtInputTitleValue)).setText("Dispatcher");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        // With a title set, the same save item leaves the form for the work history section, which
        // now lists the job by its title.
        waitFor(() -> over() instanceof ProfileWorkHistoryFragment && shows(main, "Dispatcher"));
    }
}
