package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.certificate.CurrCertDetailFragment;

/** A catalog certification opens its detail with the user's status and progress from the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CertificationDetailTest extends LearningDetailTestBase {

    @Test
    public void aCertificationShowsItsProgress() throws Exception {
        openCourse("Certified people manager");
        waitFor(() -> shows(main, "40% completed"));
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CurrCertDetailFragment));
        assertTrue(shows(main, "In progress") && shows(main, "Manager essentials path"));
    }
}
