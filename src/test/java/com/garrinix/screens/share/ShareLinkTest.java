/*
 * Drives a shared text link through the launch chain by hand. A login screen built with a send
 * intent starts the main screen, whose recorded start in turn builds the share screen. The test
 * then tries to share with no title, adds a title, picks a group from the chooser list and checks
 * what the server printed.
 */
package com.garrinix.screens.share;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garrinix.screens.login.LoginActivity;
import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.robolectric.Shadows.shadowOf;

/** A link shared from another app opens the share screen; without a title it is refused, with one it is shared to the group chosen there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareLinkTest extends LoginScreenTestBase {

    @Test
    public void aLinkFromAnotherAppIsPostedToAGroup() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        // Android hands the link to the launcher, which hands it on to the main screen.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/style-guide");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, send).setup().get();
        // Peeking leaves the started intent queued, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        SPCActivity again = Robolectric.buildActivity(SPCActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Robolectric only records started activities, so the share screen is built here from the
        // intent the main screen recorded.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(share, "https://example.com/style-guide"));
        // Shares while the title field is still empty, which should bring up a message instead of
        // sending.
        share.findViewById(R.id.secondary_button).performClick();
        waitFor(() -> messageShown() != null);
        assertTrue(shows(messageShown().getWindow().getDecorView(), "Please enter a title for the link."));
        // Dismissed before going on, so the dialog no longer sits over the share screen.
        messageShown().dismiss();
        ((EditText) share.findViewById(R.id.edt_link_title)).setText("Style guide");
        // Opens the group chooser, which adds a contactlist view to the share screen.
        share.findViewById(R.id.secondary_image_button).performClick();
        waitFor(() -> share.findViewById(R.id.contactlist) != null && shows(share.findViewById(R.id.contactlist), "Android guild"));
        ListView groups = share.findViewById(R.id.contactlist);
        assertTrue(shows(groups, "Android guild"));
        // Position 0 is the first visible child; the check above showed the list holds the named
        // group.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        // Back closes only the chooser, which the next wait confirms by the list's view going
        // away.
        share.onBackPressed();
        waitFor(() -> share.findViewById(R.id.contactlist) == null);
        share.findViewById(R.id.secondary_button).performClick();
        // With a title and a group set, sharing goes through and the screen finishes.
        waitFor(share::isFinishing);
        // The server's printed line names both the link and the chosen group, so it shows the
        // request reached it.
        assertTrue(server.printed("stand-in: link https://example.com/style-guide shared to group0000000000009001"));
    }
}
