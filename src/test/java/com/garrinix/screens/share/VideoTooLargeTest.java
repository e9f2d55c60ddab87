/*
 * Reaches the share screen through openShare, picks an oversized video and checks the alert that
 * refuses it.
 */
package com.garrinix.screens.share;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.PickedFiles;

/** The share screen's Video file choice refuses a picked video over 30 MB with an alert. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoTooLargeTest extends VideoShareTestBase {

    @Test
    public void aVideoOver30MbIsRefused() throws Exception {
        ShareActivity share = openShare();
        // 31,500,000 bytes is over 30 MB whether a MB counts 1,000,000 bytes (30,000,000) or
        // 1,048,576 bytes (31,457,280).
        pick(share, "Video file", PickedFiles.file("all-hands.mp4", 31_500_000L));
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "The video is larger than 30"));
    }
}
