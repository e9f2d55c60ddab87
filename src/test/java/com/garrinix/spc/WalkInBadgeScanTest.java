package com.garrinix.spc;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.walkin.scan.BarcodeScanFragment;

/** By badge: a scanned code that is no badge leaves the scanner open; a learner's badge is confirmed and registered. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalkInBadgeScanTest extends WalkInTestBase {

    @Test
    public void registersALearnerByTheirBadge() throws Exception {
        Fragment detail = openChoice("Scan a badge");
        assertTrue(shown() instanceof BarcodeScanFragment);
        BarcodeScanFragment scan = (BarcodeScanFragment) shown();
        // A code that is no badge (a registration's attendance code) leaves the scanner open and asks nothing.
        scanned(scan, "{\"personPictureURL\":\"\",\"registrationId\":\"regdw000000000006301\",\"name\":\"Bob Lee\"}");
        pause();
        assertTrue(shown() == scan);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        scanned(scan, "{\"iu\":\"\",\"fn\":\"Sam Okafor\",\"id\":\"emplo000000000001004\"}");
        confirm(detail, "Sam Okafor", "emplo000000000001004");
    }
}
