package com.garrinix.screens.learning;

import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** A lesson launched from My learning that asks for sign-off: Done in the player offers the e-signature prompt, whose Sign off the server keeps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h1600dp")
public class ContentSignOffTest extends LoginScreenTestBase {

    @Test
    public void doneOffersTheSignOffWhichTheServerKeeps() throws Exception {
        SPCActivity main = openMain("alice", "alice-pass1");
        promptAfterDone(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.printed("signed off regmd000000000004001 by emplo000000000001001"));
    }

    /** Launches Safety basics from My learning and closes its player with Done: the sign-off prompt it shows. */
    static AlertDialog promptAfterDone(SPCActivity main) throws InterruptedException {
        ContentLaunchTest.launchSafetyBasics(main);
        // The Done button gets its listener once the lesson's page is loading.
        waitFor(() -> ContentLaunchTest.player(main) != null && shadowOf(ContentLaunchTest.player(main)).getLastLoadedUrl() != null);

        main.getSupportFragmentManager().findFragmentById(R.id.content_main).getView().findViewById(R.id.btnPlayerDone).performClick();
        waitFor(() -> prompt() != null);
        return prompt();
    }

    private static AlertDialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() && shows(d.getWindow().getDecorView(), "Safety basics") ? (AlertDialog) d : null;
    }
}
