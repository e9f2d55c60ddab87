package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import app.lanmedex.LanmeDexFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** A career interest saved without its required job type is kept back on the form, and nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CareerInterestRequiredTest extends ProfileEditTestBase {

    @Test
    public void jobTypeRequired() throws Exception {
        openOwnProfile();
        openSection(R.id.interests_holder, LanmeDexFragment2.class, "Choose a job type");
        long sent = server.requests();
        assertTrue(Shadows.shadowOf(main).clickMenuItem(R.id.savePersonal));
        waitFor(() -> shows(main, "Fill in the required fields."));
        assertTrue(over() instanceof LanmeDexFragment2 && server.requests() == sent);
    }
}
