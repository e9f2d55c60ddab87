package com.garrinix.screens.share;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.garrinix.spc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.PickedFiles;

/**
 * A video picked on the share screen's video-to-social choice is shared to a group: the site makes its empty
 * container at the video host, the file is uploaded into it, and the video is posted to the group.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoUploadTest extends VideoShareTestBase {

    @Test
    public void aPickedVideoIsUploadedAndShared() throws Exception {
        ShareActivity share = openShare();
        pick(share, "Post a video", PickedFiles.file("site-tour.mp4", 4096));
        EditText title = share.findViewById(R.id.input_one);
        waitFor(() -> title.getText().toString().startsWith("VID_"));
        share.findViewById(R.id.secondary_image_button).performClick();
        waitFor(() -> share.findViewById(R.id.contactlist) != null && shows(share.findViewById(R.id.contactlist), "Android guild"));
        ListView groups = share.findViewById(R.id.contactlist);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        share.onBackPressed();
        waitFor(() -> share.findViewById(R.id.contactlist) == null);
        share.findViewById(R.id.secondary_button).performClick();
        waitFor(() -> server.printed("(4096 bytes) shared to group0000000000009001"));
        assertTrue(server.printed("stand-in: video " + title.getText() + ".mp4 (4096 bytes) shared to group0000000000009001"));
    }
}
