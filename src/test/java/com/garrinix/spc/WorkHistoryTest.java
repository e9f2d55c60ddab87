package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.profile.workhistory.EditWorkHistoryFragment;
import app.profile.workhistory.ProfileWorkHistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The previous work history card of her profile, with no job yet, opens the form; the saved job shows in the section. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkHistoryTest extends ClassQrCodeTestBase {

    @Test
    public void savedJobShowsInTheSection() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        openSection(R.id.work_personal_goal_holder, EditWorkHistoryFragment.class, "Company");
        // The long title reads whole inside the toolbar, beside the user's picture.
        assertTrue(titleReadsWhole(main));
        ((EditText) over().requireView().findViewById(R.id.txtInputTitleValue)).setText("Dispatcher");
        ((EditText) over().requireView().findViewById(R.id.txtInputScopeValue)).setText("Planned the routes");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.save));
        waitFor(() -> over() instanceof ProfileWorkHistoryFragment && shows(main, "Dispatcher"));
        assertTrue(shows(main, "Planned the routes"));
    }
}
