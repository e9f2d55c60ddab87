package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import profile.jobinfo.JobInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/** The job information card of her profile opens the section; its editor saves a business card title, shown there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JobInfoTest extends ClassQrCodeTestBase {

    @Test
    public void savedTitleShowsInTheSection() throws Exception {
        profileMenuAfterActions("alice", "alice-pass1", "Alice Martin");
        openSection(R.id.preference_holder, profile.jobinfo.ProfileFragment.class, "Business card title");
        assertTrue(titleReadsWhole(main));
        openEditor(R.id.account, JobInfoFragment.class);
        assertTrue(titleReadsWhole(main));
        ((EditText) over().requireView().findViewById(R.id.txtInputBusinessCardTitleValue)).setText("Head of Dispatch");
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.action_save));
        waitFor(() -> over() instanceof profile.jobinfo.ProfileFragment && shows(main, "Head of Dispatch"));
    }
}
